/*
 * Typed view holder for the item_bill layout. It holds three LinearLayouts and three TextViews as
 * final fields, and a Bill.ListBean variable in mBill. The fields are set once through the
 * protected constructor. The bean is supplied through setBill, which a subclass implements, and
 * getBill reads back mBill, which is null until something assigns it. The inflate and bind
 * overloads follow the same pattern as the other bindings, using R.layout.item_bill, and default
 * the component through DataBindingUtil.getDefaultComponent().
 */
package com.quavatec.android.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.Bill;

public abstract class ItemBillBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llLatestDate;
    @NonNull
    public final LinearLayout llRealDate;
    @NonNull
    public final LinearLayout llRent;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView tvIsOverdue;
    @NonNull
    public final TextView tvPay;
  @Bindable
  protected Bill.ListBean mBill;

  protected ItemBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLatestDate, LinearLayout llRealDate, LinearLayout llRent, TextView status,
      TextView tvIsOverdue, TextView tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLatestDate = llLatestDate;
    this.llRealDate = llRealDate;
    this.llRent = llRent;
    this.status = status;
    this.tvIsOverdue = tvIsOverdue;
    this.tvPay = tvPay;
  }

  /**
   * A null bean is allowed, as the annotation shows.
   */
  public abstract void setBill(@Nullable Bill.ListBean bill);

  @Nullable
  public Bill.ListBean getBill() {
    // Returns the stored reference as it is, so a caller sees the same bean that was last set.
    return mBill;
  }

  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses R.layout.item_bill, so the returned object is the binding for one row of that layout.
    return ViewDataBinding.<ItemBillBinding>inflateInternal(inflater, R.layout.item_bill, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBillBinding>inflateInternal(inflater, R.layout.item_bill, null, false, component);
  }

  public static ItemBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBillBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_bill layout, or the layout id will not select
    // the binding that this cast expects.
    return (ItemBillBinding)bind(component, view, R.layout.item_bill);
  }
}
