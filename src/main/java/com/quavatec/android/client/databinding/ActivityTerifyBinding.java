/*
 * Abstract binding base holding four required views: an account TextView, a code EditText, and two
 * Buttons named getCode and submit. The constructor assigns each one once, and because the fields
 * are final they cannot be replaced afterward.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public abstract class ActivityTerifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView account;

  @NonNull
  public final EditText code;

  @NonNull
  public final Button getCode;

  @NonNull
  public final Button submit;

  protected ActivityTerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView account,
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
