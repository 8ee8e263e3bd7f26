/*
 * Exposes a LinearLayout, an included layout's binding and a TextView as public final fields. A
 * subclass finds them and passes them in the order ll, llGetPasscode, pwdType. The constructor
 * stores each one once, and they cannot change afterwards.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.quavatec.android.client.databinding.GenPasscodeBinding;

public abstract class FragmentSendpasswordOldBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final GenPasscodeBinding llGetPasscode;

  @NonNull
  public final TextView pwdType;

  protected FragmentSendpasswordOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll,
      GenPasscodeBinding llGetPasscode,
      TextView pwdType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.llGetPasscode = llGetPasscode;
    this.pwdType = pwdType;
  }
}
