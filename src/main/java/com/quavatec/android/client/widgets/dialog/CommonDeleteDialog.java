package com.quavatec.android.client.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavatec.android.client.R;

/**
 * Asks to delete a key. The content is a check box ("also delete the keys this one sent"); the
 * delete button hands its state to the PositiveClickListener (false when the content is hidden),
 * which closes the dialog.
 */
public class CommonDeleteDialog extends Dialog {

    private final TextView title;
    private final CheckBox content;
    private PositiveClickListener positiveClickListener;

    public CommonDeleteDialog(Context context) {
        super(context, R.style.dialog);
        LinearLayout panel = DialogViews.panel(context);
        title = DialogViews.text(panel, 18, true);
        content = new CheckBox(context);
        content.setTextColor(Color.BLACK);
        panel.addView(content);
        LinearLayout row = DialogViews.buttonRow(panel);
        DialogViews.button(row, android.R.string.cancel).setOnClickListener(v -> dismiss());
        DialogViews.button(row, R.string.words_delete).setOnClickListener(v -> {
            if (positiveClickListener != null) {
                positiveClickListener.onPositiveClick(content.getVisibility() == View.VISIBLE && content.isChecked());
            }
        });
        DialogViews.setContent(this, panel);
    }

    @Override
    public void setTitle(int titleId) {
        title.setText(titleId);
    }

    /** Sets the text of the content. */
    public void setContent(int textRes) {
        content.setText(textRes);
    }

    public void hideContent() {
        content.setVisibility(View.GONE);
    }

    public void close() {
        dismiss();
    }

    public void setPositiveClickListener(PositiveClickListener positiveClickListener) {
        this.positiveClickListener = positiveClickListener;
    }

    public interface PositiveClickListener {
        void onPositiveClick(boolean includeDeleteKey);
    }
}
