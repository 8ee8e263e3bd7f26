package com.quavatec.android.client.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavatec.android.client.R;

/**
 * The views of the app's plain dialogs, built in code: a white rounded panel with lines of text
 * and a row of text buttons at the bottom.
 */
final class DialogViews {

    private DialogViews() {
    }

    static int dp(Context context, float value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    static LinearLayout panel(Context context) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(context, 20);
        panel.setPadding(padding, padding, padding, dp(context, 8));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 8));
        panel.setBackground(background);
        return panel;
    }

    /** A centred line of text added to the panel; GONE until it gets its text when not visible. */
    static TextView text(LinearLayout panel, float sizeSp, boolean visible) {
        TextView text = new TextView(panel.getContext());
        text.setTextSize(sizeSp);
        text.setTextColor(Color.BLACK);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 0, 0, dp(panel.getContext(), 12));
        text.setVisibility(visible ? View.VISIBLE : View.GONE);
        panel.addView(text);
        return text;
    }

    static void show(TextView text, CharSequence value) {
        text.setText(value);
        text.setVisibility(View.VISIBLE);
    }

    static LinearLayout buttonRow(LinearLayout panel) {
        LinearLayout row = new LinearLayout(panel.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        panel.addView(row);
        return row;
    }

    static TextView button(LinearLayout row, int textRes) {
        Context context = row.getContext();
        TextView button = new TextView(context);
        button.setText(textRes);
        button.setTextSize(16);
        button.setTextColor(context.getResources().getColor(R.color.scienerblue));
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, dp(context, 12), 0, dp(context, 12));
        button.setClickable(true);
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    /** Sets the panel as the dialog's content, 280dp wide, on the app's untitled dialog style. */
    static void setContent(Dialog dialog, View panel) {
        dialog.setContentView(panel, new ViewGroup.LayoutParams(dp(dialog.getContext(), 280),
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
