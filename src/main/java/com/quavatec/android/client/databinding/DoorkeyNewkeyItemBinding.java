/*
 * Abstract binding that exposes seven views of its layout as non-null final fields: two MyArcView
 * instances, a LinearLayout, two TextViews and two FrameLayouts. Each is assigned once in the
 * constructor from the argument of the same name, and the class declares no bindable variables.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.quavatec.android.client.customview.MyArcView;

public abstract class DoorkeyNewkeyItemBinding extends ViewDataBinding {
  @NonNull
  public final MyArcView arcView;

  @NonNull
  public final MyArcView arcView2;

  @NonNull
  public final LinearLayout fragment;

  @NonNull
  public final TextView icLock;

  @NonNull
  public final TextView icLock2;

  @NonNull
  public final FrameLayout lockBg;

  @NonNull
  public final FrameLayout remoteUnlock;

  /**
   * Argument order must match the field order; swapping two same-typed views would compile but
   * bind the wrong view.
   */
  protected DoorkeyNewkeyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyArcView arcView,
      MyArcView arcView2,
      LinearLayout fragment,
      TextView icLock,
      TextView icLock2,
      FrameLayout lockBg,
      FrameLayout remoteUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcView = arcView;
    this.arcView2 = arcView2;
    this.fragment = fragment;
    this.icLock = icLock;
    this.icLock2 = icLock2;
    this.lockBg = lockBg;
    this.remoteUnlock = remoteUnlock;
  }
}
