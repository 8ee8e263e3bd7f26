package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText account;
  @NonNull
  public final Button login;
  @NonNull
  public final EditText password;
  @NonNull
  public final TextView tvRegister;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText account, Button login, EditText password, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.login = login;
    this.password = password;
    this.tvRegister = tvRegister;
  }
}
