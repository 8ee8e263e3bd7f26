/*
 * Exposes the city TextView and its RelativeLayout container from the country-select layout as
 * fields.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class LayoutSelectCountryBinding extends ViewDataBinding {
  @NonNull
  public final TextView city;

  @NonNull
  public final RelativeLayout rlCity;

  /**
   * The views arrive already looked up by the Impl subclass.
   */
  protected LayoutSelectCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView city,
      RelativeLayout rlCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.city = city;
    this.rlCity = rlCity;
  }
}
