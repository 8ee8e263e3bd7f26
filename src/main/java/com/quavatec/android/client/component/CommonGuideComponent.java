package com.quavatec.android.client.component;

import android.view.LayoutInflater;
import android.view.View;

import com.blog.www.guideview.Component;

/** A guide's picture from a layout, placed beside the highlighted view as set here. */
public class CommonGuideComponent implements Component {

    private final int layoutRes;
    private int anchor = Component.ANCHOR_BOTTOM;
    private int fitPosition = Component.FIT_CENTER;

    public CommonGuideComponent(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /** On which side of the target the view goes (Component.ANCHOR_*). */
    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    /** How the view lines up along that side (Component.FIT_*). */
    public void setFitPosition(int fitPosition) {
        this.fitPosition = fitPosition;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(layoutRes, null);
    }

    @Override
    public int getAnchor() {
        return anchor;
    }

    @Override
    public int getFitPosition() {
        return fitPosition;
    }
}
