/*
 * Base binding that exposes three text views and two linear layouts from the layout, each stored
 * in a final field after ViewDataBinding runs.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityMyinfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView account;

  @NonNull
  public final LinearLayout moveLl;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView point;

  @NonNull
  public final LinearLayout pointAndMall;

  /**
   * Views must come in account, moveLl, nickname, point, pointAndMall order; the three TextViews
   * share a type, so swapping them would still compile.
   */
  protected ActivityMyinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView account,
      LinearLayout moveLl,
      TextView nickname,
      TextView point,
      LinearLayout pointAndMall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.moveLl = moveLl;
    this.nickname = nickname;
    this.point = point;
    this.pointAndMall = pointAndMall;
  }
}
