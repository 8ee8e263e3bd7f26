/*
 * Holds references to the nine id-carrying views of the account and password layout, so callers
 * reach them as fields. These include the account, password and confirm-password inputs, the
 * show-password icons and the cancel text. The layout binds no variables.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class LayoutAccountPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText account;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final View confirmPasswordLine;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivConfirmShowPassword;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final EditText password;

  @NonNull
  public final LinearLayout rlConfirmPassword;

  /**
   * The Impl subclass passes these views in a fixed order taken from its id table.
   */
  protected LayoutAccountPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText account,
      TextView cancel,
      EditText confirmPassword,
      View confirmPasswordLine,
      ImageView ivAccount,
      ImageView ivConfirmShowPassword,
      ImageView ivShowPassword,
      EditText password,
      LinearLayout rlConfirmPassword) {
    // _localFieldCount is the number of observed fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.cancel = cancel;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordLine = confirmPasswordLine;
    this.ivAccount = ivAccount;
    this.ivConfirmShowPassword = ivConfirmShowPassword;
    this.ivShowPassword = ivShowPassword;
    this.password = password;
    this.rlConfirmPassword = rlConfirmPassword;
  }
}
