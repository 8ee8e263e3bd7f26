/*
 * Builds a two-button dialog from DialogViews parts, in one of two styles fixed at construction: a
 * message, or a single-line input. The title stays hidden until setDialogTitle. The other setters
 * only change the views. The input's max length and allowed characters are kept in fields, so each
 * setter rebuilds the whole filter list from both, and one setting does not wipe out the other.
 */
package com.quavatec.android.client.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavatec.android.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog with a cancel button on the left and an action button on the right. The confirm style
 * shows a message; the input style shows a line of text to enter. The right button hands the
 * entered text ("" in the confirm style) to the PositiveClickListener, which closes the dialog
 * when it accepts it; the left button closes the dialog and tells the LeftButtonClickListener.
 */
public class MultiButtonDialog extends Dialog {

    /**
     * Starts GONE and appears only when setDialogTitle gives it text.
     */
    private final TextView title;
    /**
     * Visible from the start only in the confirm style.
     */
    private final TextView content;
    private final EditText input;
    private final TextView rightBtn;
    private PositiveClickListener positiveClickListener;
    private LeftButtonClickListener leftClickListener;
    /**
     * 0, the starting value, means no length limit.
     */
    private int maxLength;
    /**
     * Null until setInputCharacteristic is called; after that it limits both the keyboard and the
     * input filters.
     */
    private String allowedChars;

    public MultiButtonDialog(Context context) {
        this(context, false);
    }

    /**
     * withInput picks the style. true shows the input and hides the message view until
     * setContentText shows it; false shows the message view and hides the input.
     */
    public MultiButtonDialog(Context context, boolean withInput) {
        super(context, R.style.dialog);
        LinearLayout panel = DialogViews.panel(context);
        title = DialogViews.text(panel, 18, false);
        content = DialogViews.text(panel, 16, !withInput);
        input = new EditText(context);
        input.setSingleLine();
        input.setTextColor(Color.BLACK);
        input.setHintTextColor(Color.GRAY);
        input.setVisibility(withInput ? View.VISIBLE : View.GONE);
        panel.addView(input);
        LinearLayout row = DialogViews.buttonRow(panel);
        TextView leftBtn = DialogViews.button(row, android.R.string.cancel);
        rightBtn = DialogViews.button(row, android.R.string.ok);
        // The left button always dismisses the dialog first, then tells its listener if one is
        // set.
        leftBtn.setOnClickListener(v -> {
            dismiss();
            if (leftClickListener != null) {
                leftClickListener.onLeftClick();
            }
        });
        // With a listener set, the dialog stays open until the listener closes it, so a rejected
        // entry can be corrected. Without a listener the button just closes the dialog. In the
        // confirm style nothing can be typed into the hidden input, so the listener gets "".
        rightBtn.setOnClickListener(v -> {
            if (positiveClickListener != null) {
                positiveClickListener.onPositiveClick(input.getText().toString());
            } else {
                dismiss();
            }
        });
        DialogViews.setContent(this, panel);
    }

    public void setDialogTitle(int titleRes) {
        // DialogViews.show sets the text and also makes the hidden title visible.
        DialogViews.show(title, getContext().getString(titleRes));
    }

    public void setContentText(int textRes) {
        DialogViews.show(content, getContext().getString(textRes));
    }

    public void setRightBtnText(int textRes) {
        rightBtn.setText(textRes);
    }

    public void setEditInputHint(int hintRes) {
        input.setHint(hintRes);
    }

    /**
     * Replaces the input type set before. A later setInputCharacteristic installs its own key
     * listener, which also sets the input type.
     */
    public void setInputTypeNumber() {
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setInputMaxLength(int maxLength) {
        this.maxLength = maxLength;
        applyFilters();
    }

    /** Only the given characters can be typed or pasted into the input. */
    public void setInputCharacteristic(String allowedChars) {
        this.allowedChars = allowedChars;
        // The key listener limits what the keyboard offers and sends; the matching filter added in
        // applyFilters also rejects pasted text.
        input.setKeyListener(DigitsKeyListener.getInstance(allowedChars));
        applyFilters();
    }

    /**
     * Builds the filters from both fields, so the order of the setters does not matter. For
     * example, maxLength 6 with allowedChars "0123456789" gives two filters. With neither set, the
     * input gets an empty array and no limits.
     */
    private void applyFilters() {
        List<InputFilter> filters = new ArrayList<>();
        if (allowedChars != null) {
            filters.add(DigitsKeyListener.getInstance(allowedChars));
        }
        if (maxLength > 0) {
            filters.add(new InputFilter.LengthFilter(maxLength));
        }
        // setFilters replaces every filter the EditText had before; it does not add to them.
        input.setFilters(filters.toArray(new InputFilter[0]));
    }

    public void setPositiveClickListener(PositiveClickListener positiveClickListener) {
        this.positiveClickListener = positiveClickListener;
    }

    public void setLeftClickListener(LeftButtonClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public interface PositiveClickListener {
        void onPositiveClick(String input);
    }

    public interface LeftButtonClickListener {
        void onLeftClick();
    }
}
