package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class ActivityPointDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView point;

  protected ActivityPointDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView point) {
    super(_bindingComponent, _root, _localFieldCount);
    this.point = point;
  }
}
