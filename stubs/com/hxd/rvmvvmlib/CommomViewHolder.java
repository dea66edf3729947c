package com.hxd.rvmvvmlib;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands in for the view holder of the adapter library (see CommomRvAdapter): one row's binding.
 */
public class CommomViewHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding itemBinding;

    public CommomViewHolder(ViewDataBinding itemBinding) {
        super(itemBinding.getRoot());
        this.itemBinding = itemBinding;
    }

    public ViewDataBinding getItemBinding() {
        return itemBinding;
    }
}
