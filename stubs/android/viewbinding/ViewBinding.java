/*
 * Stand-in for androidx viewbinding's ViewBinding (com.android.databinding:viewbinding is not
 * served), which the data binding runtime's ViewDataBinding implements.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
