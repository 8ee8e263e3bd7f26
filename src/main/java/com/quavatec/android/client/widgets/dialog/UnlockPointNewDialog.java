package com.quavatec.android.client.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavatec.android.client.R;

/** Shows the points that an unlock earned, at the top of the screen or in its centre. */
public class UnlockPointNewDialog extends Dialog {

    private final TextView point;

    public UnlockPointNewDialog(Activity activity) {
        super(activity, R.style.dialog);
        LinearLayout panel = DialogViews.panel(activity);
        point = DialogViews.text(panel, 18, true);
        DialogViews.setContent(this, panel);
    }

    public void setCenter(boolean center) {
        getWindow().setGravity(center ? Gravity.CENTER : Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    /** With true the screen behind is not dimmed (another dialog already dims it). */
    public void setDim0(boolean noDim) {
        if (noDim) {
            getWindow().setDimAmount(0f);
        }
    }

    public void setPoint(int value) {
        point.setText(getContext().getString(R.string.words_jifen_no, value));
    }
}
