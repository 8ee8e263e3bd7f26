/*
 * Holds eight views of a remote-control layout as public final fields that callers can reach
 * directly: four FontTextViews and four LinearLayouts. A subclass finds the views in the inflated
 * tree and passes them in. Once stored, they cannot be replaced.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import com.quavatec.android.client.customview.FontTextView;

public abstract class FragmentRemoteControlDeviceBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView ftvDown;

  @NonNull
  public final FontTextView ftvLocking;

  @NonNull
  public final FontTextView ftvPause;

  @NonNull
  public final FontTextView ftvUp;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final LinearLayout llLocking;

  @NonNull
  public final LinearLayout llPause;

  @NonNull
  public final LinearLayout llUp;

  /**
   * The views must arrive in the same order as the fields: the four text views first, then the
   * four layouts.
   */
  protected FragmentRemoteControlDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView ftvDown,
      FontTextView ftvLocking,
      FontTextView ftvPause,
      FontTextView ftvUp,
      LinearLayout llDown,
      LinearLayout llLocking,
      LinearLayout llPause,
      LinearLayout llUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ftvDown = ftvDown;
    this.ftvLocking = ftvLocking;
    this.ftvPause = ftvPause;
    this.ftvUp = ftvUp;
    this.llDown = llDown;
    this.llLocking = llLocking;
    this.llPause = llPause;
    this.llUp = llUp;
  }
}
