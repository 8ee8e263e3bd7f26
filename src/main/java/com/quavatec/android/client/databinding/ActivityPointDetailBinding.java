/*
 * Base binding that exposes a TextView and a RecyclerView; a subclass finds both and passes them
 * in.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class ActivityPointDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView point;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both fields are final, so the same two views stay attached for the binding's whole lifetime.
   */
  protected ActivityPointDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView point,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.point = point;
    this.recyclerView = recyclerView;
  }
}
