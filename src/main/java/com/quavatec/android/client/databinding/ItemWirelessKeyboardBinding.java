/*
 * Abstract binding with one bindable name string and no public view fields; subclasses must
 * implement setName to store the value and push it to their views.
 */
package com.quavatec.android.client.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ItemWirelessKeyboardBinding extends ViewDataBinding {
  /**
   * Null is allowed here, as setName's parameter shows.
   */
  @Bindable
  protected String mName;

  protected ItemWirelessKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setName(@Nullable String name);
}
