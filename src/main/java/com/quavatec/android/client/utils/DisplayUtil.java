package com.quavatec.android.client.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.quavatec.android.client.R;

public class DisplayUtil {

    /**
     * Shows a key's battery level in red when it runs low (20% or less).
     */
    public static void showBattery(Context context, TextView view, int percent) {
        view.setTextColor(percent <= 20 ? Color.RED : context.getResources().getColor(R.color.textColor9));
    }
}
