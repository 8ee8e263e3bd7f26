/*
 * Draws a vertical list of adapter items centred on currentItem and lets a drag or a tap change
 * it. A drag adds up to dragOffset. Each time the offset passes half a row, the view steps
 * currentItem by one and pulls the offset back by a row, so the text follows the finger. Lifting
 * or cancelling the touch resets the offset. Every change goes through setCurrentItem, which tells
 * the listeners once per step.
 */
package com.quavatec.android.client.widgets.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.quavatec.android.client.widgets.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items with the current one in the middle band. Dragging moves the current
 * item one row at a time; tapping a row makes it current. Each change of the current item is told
 * to the changing listeners.
 */
public class WheelView extends View {

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bandPaint = new Paint();
    /**
     * Height of one row in pixels: 40dp scaled by the screen density.
     */
    private final float itemHeight;
    private final int touchSlop;
    private ArrayWheelAdapter<?> adapter;
    /**
     * Index of the item drawn in the middle band; starts at 0.
     */
    private int currentItem;
    private int visibleItems = 5;
    private float downY;
    private float lastY;
    /**
     * Pixels by which the rows are drawn shifted during a drag. Inside the list it stays within
     * half a row; at the first or last item it can grow further.
     */
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        textPaint.setTextSize(18 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        bandPaint.setColor(0x202C8CF4);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * Makes the item at index current, telling the listeners; an index outside the items is
     * ignored.
     */
    public void setCurrentItem(int index) {
        // An index equal to the current one is also ignored, so listeners hear only real changes.
        // With no adapter, every index is ignored.
        if (index < 0 || index >= itemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        invalidate();
        // Iterates over a copy, so a listener that adds listeners during the callback does not
        // break the loop.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, currentItem);
        }
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the widest item text plus one row height of margin on each side, plus padding.
        // Height is visibleItems rows plus padding. resolveSize lets the parent's spec cap or fix
        // both values.
        float width = 0;
        for (int i = 0; i < itemsCount(); i++) {
            width = Math.max(width, textPaint.measureText(adapter.getItemText(i).toString()));
        }
        int height = (int) (visibleItems * itemHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize((int) (width + 2 * itemHeight) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        canvas.drawRect(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2, bandPaint);
        // This offset puts the vertical centre of the text on the row's y position.
        float baseline = -(textPaint.descent() + textPaint.ascent()) / 2;
        // Draws one extra row above and below the visible ones, so rows that slide in during a
        // drag are already painted. For example, 5 visible items give half 3, so rows -3 to 3 are
        // drawn.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= itemsCount()) {
                continue;
            }
            textPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(adapter.getItemText(index).toString(), getWidth() / 2f,
                    centerY + i * itemHeight + dragOffset + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for a disabled or empty wheel lets the touch go to other views.
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                if (getParent() != null) {
                    // Stops scrolling parents from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down past half a row shows the previous item. With 40-pixel rows, an
                // offset of 25 becomes -15 and currentItem drops by one. At index 0 the loop stops
                // and the offset keeps growing.
                while (dragOffset > itemHeight / 2 && currentItem > 0) {
                    dragOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (dragOffset < -itemHeight / 2 && currentItem < itemsCount() - 1) {
                    dragOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // A touch that moved less than the slop counts as a tap. The row under the finger
                // is found from its distance to the centre in rows: 85 pixels below the centre
                // with 40-pixel rows rounds to 2, two items ahead. setCurrentItem ignores indexes
                // past either end.
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    setCurrentItem(currentItem + Math.round((event.getY() - getHeight() / 2f) / itemHeight));
                }
                // The offset goes back to zero whether the touch was a drag or a tap.
                dragOffset = 0;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }
}
