/*
 * Abstract binding exposing a RecyclerView and a bindable WirelessKeyboardListViewModel;
 * subclasses implement setViewModel to store the model and schedule a rebind.
 */
package com.quavatec.android.client.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.quavatec.android.client.vm.WirelessKeyboardListViewModel;

public abstract class ActivityWirelessKeyboardListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held as protected state for subclasses; it may be null, since setViewModel accepts null.
   */
  @Bindable
  protected WirelessKeyboardListViewModel mViewModel;

  protected ActivityWirelessKeyboardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable WirelessKeyboardListViewModel viewModel);
}
