/*
 * Stand-in for the guide-overlay library com.blog.www.guideview (not served): a one-time overlay
 * on the activity's window that darkens everything but the target view, shows the components
 * beside it, and goes away at the first touch.
 */
package com.blog.www.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class Guide {

    private final GuideBuilder config;
    private boolean shouldCheckLocInWindow;
    private View mask;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /** True: show nothing while the target is not visible in its window. */
    public void setShouldCheckLocInWindow(boolean check) {
        this.shouldCheckLocInWindow = check;
    }

    public void show(Activity activity) {
        View target = config.targetView;
        if (mask != null || target == null || (shouldCheckLocInWindow && !target.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationInWindow(at);
        decor.getLocationInWindow(origin);
        int left = at[0] - origin[0];
        int top = at[1] - origin[1];
        Rect rect = new Rect(left - config.padding, top - config.padding, left + target.getWidth() + config.padding,
                top + target.getHeight() + config.padding + config.paddingBottom);
        MaskView maskView = new MaskView(activity, rect);
        for (Component component : config.components) {
            View view = component.getView(activity.getLayoutInflater());
            view.setTag(component);
            maskView.addView(view);
        }
        mask = maskView;
        decor.addView(maskView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (config.listener != null) {
            config.listener.onShown();
        }
    }

    private void dismiss() {
        if (mask == null) {
            return;
        }
        ((ViewGroup) mask.getParent()).removeView(mask);
        mask = null;
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }

    private class MaskView extends ViewGroup {
        private final Rect target;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        MaskView(Context context, Rect target) {
            super(context);
            this.target = target;
            paint.setColor(Color.argb(config.alpha, 0, 0, 0));
            setWillNotDraw(false);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            int atMostWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST);
            int atMostHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(atMostWidth, atMostHeight);
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = (Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int y = component.getAnchor() == Component.ANCHOR_TOP ? target.top - h : target.bottom;
                int x = component.getFitPosition() == Component.FIT_START ? target.left : target.centerX() - w / 2;
                x = Math.max(0, Math.min(x, getWidth() - w));
                y = Math.max(0, Math.min(y, getHeight() - h));
                child.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!config.overlayTarget) {
                if (config.graphStyle == 1) {
                    float w = target.width();
                    float h = target.height();
                    float radius = config.radiusLarge ? (float) Math.hypot(w, h) / 2 : Math.max(w, h) / 2;
                    path.addCircle(target.exactCenterX(), target.exactCenterY(), radius, Path.Direction.CW);
                } else {
                    path.addRect(target.left, target.top, target.right, target.bottom, Path.Direction.CW);
                }
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                dismiss();
            }
            return !config.outsideTouchable;
        }
    }
}
