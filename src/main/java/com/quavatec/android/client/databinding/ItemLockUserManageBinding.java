/*
 * Abstract binding exposing the account and nickname TextViews as final public fields, assigned
 * once by the constructor; it declares no bindable values. Subclasses find both views in the
 * root's tree and pass them in.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class ItemLockUserManageBinding extends ViewDataBinding {
  @NonNull
  public final TextView account;

  @NonNull
  public final TextView nickname;

  protected ItemLockUserManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView account,
      TextView nickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.nickname = nickname;
  }
}
