/*
 * Base binding that exposes an expandable list, a plain view and a text view from the layout;
 * construction goes through ViewDataBinding.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView keyList;
  @NonNull
  public final View messageDot;
  @NonNull
  public final TextView tvPersonalAccount;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView keyList, View messageDot, TextView tvPersonalAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters arrive in list, dot, account order and are stored in final fields.
    this.keyList = keyList;
    this.messageDot = messageDot;
    this.tvPersonalAccount = tvPersonalAccount;
  }
}
