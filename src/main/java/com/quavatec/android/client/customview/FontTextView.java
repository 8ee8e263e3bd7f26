package com.quavatec.android.client.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView drawn in the app's icon font, the asset sciener.ttf. */
public class FontTextView extends TextView {

    private static Typeface iconFont;

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (iconFont == null) {
            iconFont = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "sciener.ttf");
        }
        setTypeface(iconFont);
    }
}
