/*
 * Declares the two bindable values of a workday row, the day text and its checked state. The
 * subclass writes them to the row's views through setDay and setChecked.
 */
package com.quavatec.android.client.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class WorkdayItemBinding extends ViewDataBinding {
  @Bindable
  protected String mDay;

  @Bindable
  protected boolean mChecked;

  protected WorkdayItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setDay(@Nullable String day);

  public abstract void setChecked(boolean checked);
}
