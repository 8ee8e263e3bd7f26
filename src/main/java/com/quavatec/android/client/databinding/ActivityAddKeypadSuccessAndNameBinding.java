/*
 * Base binding for a naming screen that exposes a cancel TextView, a name EditText and a next
 * Button; the subclass finds these views and passes them, in that order, to the constructor.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public abstract class ActivityAddKeypadSuccessAndNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText name;

  @NonNull
  public final Button next;

  protected ActivityAddKeypadSuccessAndNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      EditText name,
      Button next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.name = name;
    this.next = next;
  }
}
