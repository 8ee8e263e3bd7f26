/*
 * Abstract binding exposing the description and point TextViews as final public fields, set once
 * by the constructor; it declares no bindable values. Subclasses locate both views and pass them
 * in.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class ItemPointDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView point;

  protected ItemPointDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description,
      TextView point) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.point = point;
  }
}
