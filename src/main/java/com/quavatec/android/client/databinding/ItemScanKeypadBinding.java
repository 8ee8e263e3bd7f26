/*
 * Abstract binding holding the tvSignal TextView plus two bindable values, a name string and an
 * isAdable flag. Subclasses must take them through setName and setIsAdable and read the protected
 * fields when pushing values to views.
 */
package com.quavatec.android.client.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public abstract class ItemScanKeypadBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSignal;

  /**
   * Bindable name text; null is allowed, as setName's parameter shows.
   */
  @Bindable
  protected String mName;

  /**
   * Bindable flag; as a primitive it defaults to false until set.
   */
  @Bindable
  protected boolean mIsAdable;

  protected ItemScanKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSignal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSignal = tvSignal;
  }

  public abstract void setName(@Nullable String name);

  public abstract void setIsAdable(boolean isAdable);
}
