/*
 * Base binding type for a layout exposing one Button, upload, which the concrete subclass finds
 * and passes in through the constructor.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

public abstract class ActivityAddFailedBinding extends ViewDataBinding {
  @NonNull
  public final Button upload;

  protected ActivityAddFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button upload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upload = upload;
  }
}
