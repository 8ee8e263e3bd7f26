/*
 * Stand-in for the ViewBinding of com.android.databinding:viewbinding (not served), which the data
 * binding runtime's ViewDataBinding implements.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
