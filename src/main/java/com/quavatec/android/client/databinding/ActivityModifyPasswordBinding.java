/*
 * Base binding that exposes three edit fields and a submit button from the layout, stored in final
 * fields after ViewDataBinding runs.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class ActivityModifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final EditText oldPassword;

  @NonNull
  public final Button submit;

  /**
   * Parameter order is confirm, new, old, then submit; callers must supply the views in that
   * order, because the three edit fields share one type and a swap would still compile.
   */
  protected ActivityModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText confirmPassword,
      EditText newPassword,
      EditText oldPassword,
      Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPassword = confirmPassword;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.submit = submit;
  }
}
