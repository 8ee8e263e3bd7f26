/*
 * Abstract binding whose one member is the binding of an included layout. It is exposed as
 * llGetPasscode so callers reach the inner views through it, and the constructor stores it once.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import com.quavatec.android.client.databinding.GenPasscodeBinding;

public abstract class FragmentSendpasswordBinding extends ViewDataBinding {
  @NonNull
  public final GenPasscodeBinding llGetPasscode;

  protected FragmentSendpasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GenPasscodeBinding llGetPasscode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGetPasscode = llGetPasscode;
  }
}
