/*
 * Abstract binding base with one required reference, a TextView named questions. The constructor
 * sets it once from the view that its subclass resolves.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class ActivityShowSafeQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView questions;

  protected ActivityShowSafeQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView questions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questions = questions;
  }
}
