/*
 * Stand-in for org.loader.autohideime (not served): hides the soft keyboard when the user touches
 * the activity outside the text field that has the focus.
 */
package org.loader.autohideime;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public class HideIMEUtil {

    /** Moves the activity's content into a frame that watches the touches. */
    public static void wrap(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout frame = new AutoHideIMEFrame(activity);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            frame.addView(child, child.getLayoutParams());
        }
        content.addView(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private static class AutoHideIMEFrame extends FrameLayout {

        AutoHideIMEFrame(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            View focus = findFocus();
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && focus instanceof EditText) {
                Rect field = new Rect();
                focus.getGlobalVisibleRect(field);
                int[] at = new int[2];
                getLocationInWindow(at);
                if (!field.contains((int) event.getX() + at[0], (int) event.getY() + at[1])) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
    }
}
