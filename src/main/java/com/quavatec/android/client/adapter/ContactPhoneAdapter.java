package com.quavatec.android.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavatec.android.client.model.PhoneInfo;
import com.quavatec.android.client.utils.ViewHolder;

import java.util.List;

/**
 * Rows of phone contacts: the name above the number.
 */
public class ContactPhoneAdapter extends BaseAdapter {
    private List<PhoneInfo> list;
    private Context mContext;

    public ContactPhoneAdapter(List<PhoneInfo> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    public void updateContactAdapter(List<PhoneInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.get(mContext, view, viewGroup, android.R.layout.simple_list_item_2, i);
        ((TextView) holder.getView(android.R.id.text1)).setText(list.get(i).name);
        ((TextView) holder.getView(android.R.id.text2)).setText(list.get(i).number);
        return holder.getConvertView();
    }
}
