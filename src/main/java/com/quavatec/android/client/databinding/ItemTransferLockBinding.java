/*
 * Abstract binding exposing a CheckBox and an ImageView as final public fields, plus two bindable
 * values: a lock name string and a checked flag. Subclasses must accept those through setLockname
 * and setChecked and read the protected fields when updating views.
 */
package com.quavatec.android.client.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

public abstract class ItemTransferLockBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imageView;

  /**
   * Bindable name text; null is allowed, as setLockname's parameter shows.
   */
  @Bindable
  protected String mLockname;

  /**
   * Bindable checked state; as a primitive it defaults to false until set.
   */
  @Bindable
  protected boolean mChecked;

  /**
   * Both views are assigned once here and cannot change afterwards.
   */
  protected ItemTransferLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.imageView = imageView;
  }

  public abstract void setLockname(@Nullable String lockname);

  public abstract void setChecked(boolean checked);
}
