/*
 * Base binding that exposes two RecyclerViews from the layout and otherwise leaves construction to
 * ViewDataBinding.
 */
package com.quavatec.android.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ActivityLockUserManageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView expiredUsers;

  @NonNull
  public final RecyclerView users;

  protected ActivityLockUserManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView expiredUsers,
      RecyclerView users) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each list view is stored exactly as passed, in a final field.
    this.expiredUsers = expiredUsers;
    this.users = users;
  }
}
