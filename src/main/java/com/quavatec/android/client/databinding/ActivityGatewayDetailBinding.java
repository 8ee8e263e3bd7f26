/*
 * Base binding for this layout, declaring no views and forwarding its constructor straight to
 * ViewDataBinding.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityGatewayDetailBinding extends ViewDataBinding {
  protected ActivityGatewayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
