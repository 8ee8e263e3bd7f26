/*
 * Exposes the code input and the get-code button of the verification-code layout as fields.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class LayoutVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText code;

  @NonNull
  public final Button getCode;

  /**
   * Both views come already looked up from the Impl subclass.
   */
  protected LayoutVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText code,
      Button getCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.getCode = getCode;
  }
}
