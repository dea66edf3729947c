package com.hxd.rvmvvmlib;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands in for the small adapter library of this package, which Maven Central does not serve: a
 * RecyclerView adapter over an ObservableList, rows inflated through DataBindingUtil.
 */
public abstract class CommomRvAdapter<T> extends RecyclerView.Adapter<CommomViewHolder> {
    private final ObservableList<T> items;
    private final int layoutId;

    public CommomRvAdapter(ObservableList<T> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
        items.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>() {
            @Override
            public void onChanged(ObservableList<T> sender) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<T> sender, int start, int count) {
                notifyItemRangeChanged(start, count);
            }

            @Override
            public void onItemRangeInserted(ObservableList<T> sender, int start, int count) {
                notifyItemRangeInserted(start, count);
            }

            @Override
            public void onItemRangeMoved(ObservableList<T> sender, int from, int to, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<T> sender, int start, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public abstract void onBind(CommomViewHolder holder, T data, int position);

    @NonNull
    @Override
    public CommomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommomViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommomViewHolder holder, int position) {
        onBind(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
