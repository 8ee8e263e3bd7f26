/*
 * Abstract binding exposing one TextView and a bindable WirelessKeyboardObj; subclasses store the
 * object through setWirelessKeyboard and read it back when they refresh views.
 */
package com.quavatec.android.client.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import com.quavatec.android.client.model.WirelessKeyboardObj;

public abstract class ActivityWirelessKeyboardDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMacId;

  /**
   * Protected so the subclass's executeBindings can read it; null means no keyboard is bound.
   */
  @Bindable
  protected WirelessKeyboardObj mWirelessKeyboard;

  protected ActivityWirelessKeyboardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMacId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMacId = tvMacId;
  }

  public abstract void setWirelessKeyboard(@Nullable WirelessKeyboardObj wirelessKeyboard);
}
