/*
 * Stand-in for the RV-MVVM library's CommomViewHolder (com.hxd.rvmvvmlib is not served): a
 * RecyclerView holder that keeps the data binding of its item view.
 */
package com.hxd.rvmvvmlib;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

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
