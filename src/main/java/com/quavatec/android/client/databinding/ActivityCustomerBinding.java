/*
 * Declares typed references to the views of activity_customer and a bindable Boolean, mIsReply.
 * setIsReply is left to a subclass to implement, while getIsReply returns whatever is stored in
 * mIsReply. The static inflate and bind methods supply the layout id and, unless given one,
 * DataBindingUtil's default component, then hand off to ViewDataBinding.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavatec.android.client.R;

public abstract class ActivityCustomerBinding extends ViewDataBinding {
  @NonNull
  public final TextView alexa;

  @NonNull
  public final TextView ali;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final LinearLayout llSound;

  @NonNull
  public final LinearLayout llWebAddress;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView problem;

  @NonNull
  public final RelativeLayout rlAlexa;

  @NonNull
  public final RelativeLayout rlAli;

  @NonNull
  public final RelativeLayout rlOfficialWeb;

  @NonNull
  public final RelativeLayout rlSmartCustom;

  @NonNull
  public final View toolbar;

  /**
   * A nullable Boolean, so null, true and false are all possible states; anything that unboxes it
   * must handle null.
   */
  @Bindable
  protected Boolean mIsReply;

  /**
   * Thirteen view references; a subclass must pass them in exactly this order, because each one is
   * assigned to the matching final field.
   */
  protected ActivityCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alexa, TextView ali, TextView email, TextView feedback, LinearLayout llSound,
      LinearLayout llWebAddress, TextView phone, TextView problem, RelativeLayout rlAlexa,
      RelativeLayout rlAli, RelativeLayout rlOfficialWeb, RelativeLayout rlSmartCustom, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alexa = alexa;
    this.ali = ali;
    this.email = email;
    this.feedback = feedback;
    this.llSound = llSound;
    this.llWebAddress = llWebAddress;
    this.phone = phone;
    this.problem = problem;
    this.rlAlexa = rlAlexa;
    this.rlAli = rlAli;
    this.rlOfficialWeb = rlOfficialWeb;
    this.rlSmartCustom = rlSmartCustom;
    this.toolbar = toolbar;
  }

  /**
   * Declared here so callers can set the flag through this type; the storing and rebinding happen
   * in the subclass.
   */
  public abstract void setIsReply(@Nullable Boolean isReply);

  @Nullable
  public Boolean getIsReply() {
    // Returns null until a value has been set.
    return mIsReply;
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerBinding>inflateInternal(inflater, R.layout.activity_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree detached, so the caller must
    // add it to a parent.
    return ViewDataBinding.<ActivityCustomerBinding>inflateInternal(inflater, R.layout.activity_customer, null, false, component);
  }

  public static ActivityCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_customer, the layout id passed here.
    return (ActivityCustomerBinding)bind(component, view, R.layout.activity_customer);
  }
}
