/*
 * Stand-in for the RV-MVVM library's CommomRvAdapter (com.hxd.rvmvvmlib is not served): a
 * RecyclerView adapter over a list that inflates each row from one data-binding layout, hands the
 * row's binding and item to onBind, and follows the changes of an ObservableList.
 */
package com.hxd.rvmvvmlib;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class CommomRvAdapter<T> extends RecyclerView.Adapter<CommomViewHolder> {
    private final List<T> items;
    private final int layoutId;

    public CommomRvAdapter(List<T> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
        if (items instanceof ObservableList) {
            ((ObservableList<T>) items).addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>() {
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
                    notifyItemRangeRemoved(start, count);
                }
            });
        }
    }

    @Override
    public CommomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommomViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(CommomViewHolder holder, int position) {
        onBind(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public abstract void onBind(CommomViewHolder holder, T item, int position);
}
