package com.quavatec.android.client.widgets.wheel;

import android.app.Dialog;
import android.content.Context;

import com.quavatec.android.client.R;

/**
 * A dialog holding a WheelView (SendPasswordForThreeKeyFragment only keeps a field of this type).
 */
public class WheelViewDialog extends Dialog {

    public WheelViewDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(new WheelView(context));
    }
}
