/*
 * Base binding exposing an EditText, a Spinner and a Button as final fields, set once by a
 * subclass constructor.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

public abstract class ActivityRegisterSuccessBinding extends ViewDataBinding {
  @NonNull
  public final EditText answer;

  @NonNull
  public final Spinner question;

  @NonNull
  public final Button submit;

  /**
   * Arguments arrive in the same order as the fields, answer, question, submit, and the subclass
   * must keep that order.
   */
  protected ActivityRegisterSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText answer,
      Spinner question,
      Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.question = question;
    this.submit = submit;
  }
}
