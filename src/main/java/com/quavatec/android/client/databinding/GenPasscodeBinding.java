/*
 * Typed view holder for the gen_passcode layout. It exposes an ImageView, a LinearLayout and three
 * TextViews as final fields, which a subclass fills through the protected constructor. The inflate
 * overloads build the views from R.layout.gen_passcode, and the bind overloads wrap an already
 * inflated hierarchy. Each overload without a component forwards to the matching one with
 * DataBindingUtil.getDefaultComponent().
 */
package com.quavatec.android.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavatec.android.client.R;

public abstract class GenPasscodeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView edit;
    @NonNull
    public final TextView genPasscode;
    @NonNull
    public final LinearLayout llGenPwd;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView passcode;

  /**
   * The subclass passes _localFieldCount 0 because nothing in this layout is observed.
   */
  protected GenPasscodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView edit, TextView genPasscode, LinearLayout llGenPwd, TextView name, TextView passcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.genPasscode = genPasscode;
    this.llGenPwd = llGenPwd;
    this.name = name;
    this.passcode = passcode;
  }

  @NonNull
  public static GenPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GenPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the views are added to root, and the binding for the inflated layout
    // is still returned.
    return ViewDataBinding.<GenPasscodeBinding>inflateInternal(inflater, R.layout.gen_passcode, root, attachToRoot, component);
  }

  @NonNull
  public static GenPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GenPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<GenPasscodeBinding>inflateInternal(inflater, R.layout.gen_passcode, null, false, component);
  }

  public static GenPasscodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenPasscodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from an inflated gen_passcode layout, or the layout id will not select
    // the binding that this cast expects.
    return (GenPasscodeBinding)bind(component, view, R.layout.gen_passcode);
  }
}
