package com.quavatec.android.client.widgets.wheel.adapter;

import android.content.Context;

/** The items of a WheelView, taken from an array; each shows as its text. */
public class ArrayWheelAdapter<T> {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public CharSequence getItemText(int index) {
        return String.valueOf(items[index]);
    }
}
