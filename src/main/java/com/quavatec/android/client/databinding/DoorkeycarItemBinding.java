/*
 * Abstract binding exposing four views as final non-null fields, an up and a down MyArcView plus
 * an up and a down FontTextView, all set once by the constructor.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import com.quavatec.android.client.customview.FontTextView;
import com.quavatec.android.client.customview.MyArcView;

public abstract class DoorkeycarItemBinding extends ViewDataBinding {
  @NonNull
  public final MyArcView arcViewDown;

  @NonNull
  public final MyArcView arcViewUp;

  @NonNull
  public final FontTextView ftvDown;

  @NonNull
  public final FontTextView ftvUp;

  /**
   * Parameters come in same-typed pairs, so the caller's order alone decides which view becomes up
   * or down.
   */
  protected DoorkeycarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyArcView arcViewDown,
      MyArcView arcViewUp,
      FontTextView ftvDown,
      FontTextView ftvUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcViewDown = arcViewDown;
    this.arcViewUp = arcViewUp;
    this.ftvDown = ftvDown;
    this.ftvUp = ftvUp;
  }
}
