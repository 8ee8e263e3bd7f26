/*
 * Base binding that exposes a text view and a button from the layout, with construction forwarded
 * to ViewDataBinding.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ActivityLockAudioBinding extends ViewDataBinding {
  @NonNull
  public final TextView state;

  @NonNull
  public final Button submit;

  protected ActivityLockAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView state,
      Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    // The views are kept exactly as passed and cannot be reassigned.
    this.state = state;
    this.submit = submit;
  }
}
