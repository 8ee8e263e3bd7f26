/*
 * Base binding that exposes the layout's two edit fields, account then password, with the rest
 * handled by ViewDataBinding.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText account;
  @NonNull
  public final EditText password;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText account, EditText password) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so each edit view is fixed at construction.
    this.account = account;
    this.password = password;
  }
}
