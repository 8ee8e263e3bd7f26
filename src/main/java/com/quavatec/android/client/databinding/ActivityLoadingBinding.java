/*
 * Base binding that exposes an image view and a text view from the layout and passes the rest of
 * construction to ViewDataBinding.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActivityLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLauncher;

  @NonNull
  public final TextView tvSkip;

  protected ActivityLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLauncher,
      TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both views are stored as given, and the final fields cannot be swapped later.
    this.ivLauncher = ivLauncher;
    this.tvSkip = tvSkip;
  }
}
