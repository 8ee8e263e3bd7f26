/*
 * Abstract binding for one Vacation item. The @Bindable field mVacation holds the current value,
 * and setVacation is implemented by the subclass, which stores the value and schedules a view
 * refresh.
 */
package com.quavatec.android.client.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import com.quavatec.android.client.model.Vacation;

public abstract class ItemHolidayBinding extends ViewDataBinding {
  @Bindable
  protected Vacation mVacation;

  protected ItemHolidayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVacation(@Nullable Vacation vacation);
}
