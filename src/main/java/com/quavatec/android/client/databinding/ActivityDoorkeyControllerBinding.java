/*
 * Base binding that holds final public references to two text views, a grid layout and a
 * swipe-refresh container, each assigned once in the constructor from arguments the subclass
 * supplies.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

public abstract class ActivityDoorkeyControllerBinding extends ViewDataBinding {
  @NonNull
  public final TextView adminPasscode;

  @NonNull
  public final TextView erasePasscode;

  @NonNull
  public final GridLayout modules;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  protected ActivityDoorkeyControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adminPasscode, TextView erasePasscode, GridLayout modules, SwipeRefreshLayout swipeRefresh) {
    // The superclass is initialised before the four view fields are assigned, as Java requires the
    // super call to run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.adminPasscode = adminPasscode;
    this.erasePasscode = erasePasscode;
    this.modules = modules;
    this.swipeRefresh = swipeRefresh;
  }
}
