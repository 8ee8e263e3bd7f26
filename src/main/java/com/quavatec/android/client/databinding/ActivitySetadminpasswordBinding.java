/*
 * Abstract binding base holding two required view references, an info LinearLayout and a code
 * TextView. A subclass resolves these from the layout and passes them to the constructor, which
 * assigns each of them once.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivitySetadminpasswordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvCode;

  protected ActivitySetadminpasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llInfo,
      TextView tvCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llInfo = llInfo;
    this.tvCode = tvCode;
  }
}
