/*
 * Stand-in for the guide-overlay library com.blog.www.guideview (not served): a view that the
 * guide shows beside its highlighted target.
 */
package com.blog.www.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    /** Sides of the target (getAnchor), with the values the app passes. */
    int ANCHOR_TOP = 2;
    int ANCHOR_BOTTOM = 4;
    /** Alignment along that side (getFitPosition). */
    int FIT_START = 16;
    int FIT_CENTER = 48;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();
}
