/*
 * Base binding holding a TextView and a Button, both final and supplied by a subclass through the
 * constructor.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ActivityRemoteAddCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView icNo;

  @NonNull
  public final Button submit;

  /**
   * Arguments are taken in field order, icNo then submit.
   */
  protected ActivityRemoteAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView icNo,
      Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icNo = icNo;
    this.submit = submit;
  }
}
