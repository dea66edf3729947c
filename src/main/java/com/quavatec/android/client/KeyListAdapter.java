/*
 * Shows a list of VirtualKey objects as single TextView rows holding each key's lock alias, and
 * reports taps to an ItemClickListener. The owner calls updateData with a new list, which replaces
 * the old one and redraws every row. The listener can be set or changed at any time, because it is
 * read when the tap happens.
 */
package com.quavatec.android.client;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.ttlock.model.VirtualKey;

import java.util.ArrayList;
import java.util.List;

/**
 * One row a key, showing its lock's alias; a tap on a row hands the key to the listener.
 */
public class KeyListAdapter extends RecyclerView.Adapter<KeyListAdapter.KeyViewHolder> {
    private final Context context;
    private List<VirtualKey> keys = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(VirtualKey key);
    }

    public KeyListAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes the caller makes to it need
     * another notify before they show.
     */
    public void updateData(List<VirtualKey> keys) {
        this.keys = keys;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public KeyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of item_key_list must be a TextView or this cast fails; attachToRoot is false
        // because RecyclerView adds the row itself.
        return new KeyViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_key_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull KeyViewHolder holder, int position) {
        final VirtualKey key = keys.get(position);
        holder.tvLockAlias.setText(key.getLockAlias());
        // The key is captured at bind time, so a recycled row rebound to another position gets a
        // new listener holding that position's key.
        holder.tvLockAlias.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(key);
            }
        });
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }

    static class KeyViewHolder extends RecyclerView.ViewHolder {
        final TextView tvLockAlias;

        KeyViewHolder(TextView itemView) {
            super(itemView);
            tvLockAlias = itemView;
        }
    }
}
