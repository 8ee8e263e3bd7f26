/*
 * Abstract binding with one bindable Staff value and no public view fields; subclasses must
 * implement setStaff to store it and update their views from it.
 */
package com.quavatec.android.client.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import com.quavatec.android.client.model.Staff;

public abstract class ItemStaffBinding extends ViewDataBinding {
  /**
   * Null is allowed here, as setStaff's parameter shows.
   */
  @Bindable
  protected Staff mStaff;

  protected ItemStaffBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStaff(@Nullable Staff staff);
}
