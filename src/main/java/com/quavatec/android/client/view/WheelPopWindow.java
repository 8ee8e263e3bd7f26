/*
 * Builds its layout in code, with a done label over a WheelView, shown full width, as tall as its
 * content and on white. Callers fill the wheel with setWheelData and listen with
 * addOnWheelChangeListener. The popup keeps no chosen value, so the selection is known only
 * through the listeners.
 */
package com.quavatec.android.client.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.widgets.wheel.OnWheelChangedListener;
import com.quavatec.android.client.widgets.wheel.WheelView;
import com.quavatec.android.client.widgets.wheel.adapter.ArrayWheelAdapter;

/**
 * A popup with one wheel of choices and a done button; each move of the wheel is told to the
 * listeners. A touch outside closes it too.
 */
public class WheelPopWindow extends PopupWindow {

    private final WheelView wheel;

    public WheelPopWindow(Activity activity) {
        super(activity);
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        TextView done = new TextView(activity);
        done.setText(android.R.string.ok);
        done.setTextSize(16);
        done.setTextColor(activity.getResources().getColor(R.color.scienerblue));
        done.setGravity(Gravity.END);
        // Turns 12 dp into pixels; for example, 12 × 2.0 density gives 24 px.
        int padding = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        done.setPadding(padding, padding, padding, padding);
        // The done label only closes the popup and reports no choice of its own.
        done.setOnClickListener(v -> dismiss());
        panel.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheel = new WheelView(activity);
        panel.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(panel);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Being focusable lets the popup take key input such as the back key, which closes it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setWheelData(String[] data) {
        // Each call replaces the adapter, so the whole list of choices is swapped rather than
        // appended to.
        wheel.setViewAdapter(new ArrayWheelAdapter<>(wheel.getContext(), data));
    }

    public void addOnWheelChangeListener(onWheelViewChangeListener listener) {
        wheel.addChangingListener(listener);
    }

    /**
     * Adds no methods, and lets callers implement a type of this class instead of the wheel
     * package's listener.
     */
    public interface onWheelViewChangeListener extends OnWheelChangedListener {
    }
}
