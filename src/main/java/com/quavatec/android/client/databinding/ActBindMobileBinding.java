package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class ActBindMobileBinding extends ViewDataBinding {
  @NonNull
  public final EditText account;

  @NonNull
  public final EditText code;

  @NonNull
  public final Button getCode;

  @NonNull
  public final Button submit;

  protected ActBindMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText account,
      EditText code,
      Button getCode,
      Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.code = code;
    this.getCode = getCode;
    this.submit = submit;
  }
}
