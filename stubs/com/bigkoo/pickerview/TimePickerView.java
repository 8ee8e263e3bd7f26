/*
 * Stand-in for the picker library com.bigkoo.pickerview (not served): a date-time picker dialog at
 * the bottom of the screen, on the framework's NumberPicker wheels (year, month, day, hour,
 * minute; hour and minute alone for Type.HOURS). OK hands the picked time to the listener; with
 * the minute wheel hidden the minute is 0.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * The picker is an android.app.Dialog in this stub, with its own window anchored at the bottom,
 * unlike the library, whose TimePickerView is a view laid over the activity's content. Dialog
 * calls such as isShowing and the shown-dialog lists of Robolectric's ShadowDialog therefore see
 * it here.
 */
public class TimePickerView extends Dialog {

    public enum Type {
        ALL, HOURS
    }

    /**
     * onTimeSelect is declared to throw ParseException in this stub, unlike the library's
     * listener. select() rethrows any such exception as IllegalStateException after the dialog is
     * dismissed.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date) throws ParseException;
    }

    public final NumberPicker minuteWheel;
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final NumberPicker hourWheel;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        button(bar, android.R.string.cancel, Gravity.START).setOnClickListener(v -> dismiss());
        button(bar, android.R.string.ok, Gravity.END).setOnClickListener(v -> select());
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        root.addView(wheels);
        yearWheel = wheel(wheels, 1990, 2100);
        monthWheel = wheel(wheels, 1, 12);
        dayWheel = wheel(wheels, 1, 31);
        hourWheel = wheel(wheels, 0, 23);
        minuteWheel = wheel(wheels, 0, 59);
        if (type == Type.HOURS) {
            yearWheel.setVisibility(View.GONE);
            monthWheel.setVisibility(View.GONE);
            dayWheel.setVisibility(View.GONE);
        }
        NumberPicker.OnValueChangeListener monthLength = (picker, oldVal, newVal) -> updateDays();
        yearWheel.setOnValueChangedListener(monthLength);
        monthWheel.setOnValueChangedListener(monthLength);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setTime(new Date());
    }

    private TextView button(LinearLayout bar, int textRes, int gravity) {
        TextView button = new TextView(getContext());
        button.setText(textRes);
        button.setTextSize(16);
        button.setTextColor(0xFF2C8CF4);
        button.setGravity(gravity);
        int padding = Math.round(12 * getContext().getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    private NumberPicker wheel(LinearLayout row, int min, int max) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        dayWheel.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        yearWheel.setValue(calendar.get(Calendar.YEAR));
        monthWheel.setValue(calendar.get(Calendar.MONTH) + 1);
        updateDays();
        dayWheel.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        hourWheel.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minuteWheel.setValue(calendar.get(Calendar.MINUTE));
    }

    /** The years the year wheel offers. */
    public void setRange(int startYear, int endYear) {
        yearWheel.setMinValue(startYear);
        yearWheel.setMaxValue(endYear);
        updateDays();
    }

    /** True: each wheel runs round from its last value to its first. */
    public void setCyclic(boolean cyclic) {
        for (NumberPicker wheel : new NumberPicker[]{yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel}) {
            wheel.setWrapSelectorWheel(cyclic);
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    private void select() {
        dismiss();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, dayWheel.getValue(), hourWheel.getValue(),
                minuteWheel.getVisibility() == View.VISIBLE ? minuteWheel.getValue() : 0);
        if (listener != null) {
            try {
                listener.onTimeSelect(calendar.getTime());
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
