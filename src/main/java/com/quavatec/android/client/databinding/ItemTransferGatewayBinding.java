/*
 * Abstract binding exposing one CheckBox as a final public field, set once in the constructor; it
 * declares no bindable values. Subclasses locate the checkbox and pass it in.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;

public abstract class ItemTransferGatewayBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  protected ItemTransferGatewayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }
}
