/*
 * A one-button notice built from DialogViews. The title stays hidden until setTitle, the message
 * is always shown, and the button only dismisses the dialog. setContentColor sets the message with
 * colour spans instead of plain text.
 */
package com.quavatec.android.client.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavatec.android.client.R;

/** A notice with a title, a message and one button that closes it. */
public class SingleButtonAlertDialog extends Dialog {

    private final TextView title;
    private final TextView content;

    public SingleButtonAlertDialog(Context context) {
        super(context, R.style.dialog);
        LinearLayout panel = DialogViews.panel(context);
        title = DialogViews.text(panel, 18, false);
        content = DialogViews.text(panel, 16, true);
        DialogViews.button(DialogViews.buttonRow(panel), android.R.string.ok).setOnClickListener(v -> dismiss());
        DialogViews.setContent(this, panel);
    }

    /**
     * Overrides Dialog's own title so the text goes into the panel's title view and shows it.
     */
    @Override
    public void setTitle(int titleId) {
        DialogViews.show(title, getContext().getString(titleId));
    }

    public void setContentText(int textRes) {
        content.setText(textRes);
    }

    /** Shows text with every occurrence of highlight in the colour argb. */
    public void setContentColor(String text, String highlight, int argb) {
        SpannableString spannable = new SpannableString(text);
        // Each search starts just past the end of the previous match, so matches never overlap:
        // "aaa" with highlight "aa" colours only the first two characters. An empty highlight ends
        // the loop before any span is added.
        for (int i = text.indexOf(highlight); i >= 0 && !highlight.isEmpty(); i = text.indexOf(highlight, i + highlight.length())) {
            spannable.setSpan(new ForegroundColorSpan(argb), i, i + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Replaces any text set by setContentText.
        content.setText(spannable);
    }
}
