package com.quavatec.android.client.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.quavatec.android.client.R;

/**
 * A quarter of a ring that turns round the view's centre while an operation with the lock runs
 * (runAnimate) and stops at cancelAnimate.
 */
public class MyArcView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private float startAngle = -90;

    public MyArcView(Context context) {
        this(context, null);
    }

    public MyArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(getResources().getColor(R.color.scienerblue));
    }

    public void runAnimate() {
        cancelAnimate();
        animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            startAngle = -90 + (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void cancelAnimate() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        startAngle = -90;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimate();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = (Math.min(getWidth(), getHeight()) - paint.getStrokeWidth()) / 2;
        oval.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        canvas.drawArc(oval, startAngle, 90, false, paint);
    }
}
