/*
 * Shows a result message above a grey line with the time. Both lines are visible from the start,
 * and the setters only fill in their texts. The dialog has no button, so it closes only through
 * dismiss or the window's own back and outside-touch handling.
 */
package com.quavatec.android.client.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavatec.android.client.R;

/** Tells the result of an unlock or lock: the time and what happened. */
public class UnlockDialog extends Dialog {

    private final TextView time;
    private final TextView content;

    public UnlockDialog(Activity activity) {
        super(activity, R.style.dialog);
        LinearLayout panel = DialogViews.panel(activity);
        // The message view is added before the time view, so it sits above it.
        content = DialogViews.text(panel, 20, true);
        time = DialogViews.text(panel, 14, true);
        time.setTextColor(Color.GRAY);
        DialogViews.setContent(this, panel);
    }

    public void setTime(String value) {
        time.setText(value);
    }

    public void setContent(int textRes) {
        content.setText(textRes);
    }

    public void setContent(String text) {
        content.setText(text);
    }
}
