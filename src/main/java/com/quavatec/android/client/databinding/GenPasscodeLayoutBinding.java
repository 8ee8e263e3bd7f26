/*
 * Typed view holder for the gen_passcode_layout layout, which is also included inside
 * fragment_sendpasswordforthree. It exposes a RelativeLayout, a LinearLayout and three TextViews
 * as final fields, which a subclass fills through the protected constructor. The inflate overloads
 * build the views from R.layout.gen_passcode_layout, and the bind overloads wrap an existing
 * hierarchy. Each overload without a component forwards to the matching one with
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavatec.android.client.R;

public abstract class GenPasscodeLayoutBinding extends ViewDataBinding {
    /**
     * Here edit is a RelativeLayout, unlike the ImageView field of the same name in
     * GenPasscodeBinding.
     */
    @NonNull
    public final RelativeLayout edit;
    @NonNull
    public final LinearLayout llGenPwd;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView passcode;
    @NonNull
    public final TextView tvName;

  /**
   * The subclass passes _localFieldCount 0, so the base class tracks no observables for this
   * layout.
   */
  protected GenPasscodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout edit, LinearLayout llGenPwd, TextView name, TextView passcode,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.llGenPwd = llGenPwd;
    this.name = name;
    this.passcode = passcode;
    this.tvName = tvName;
  }

  @NonNull
  public static GenPasscodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GenPasscodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths use the same layout id that the outer fragment's include table names.
    return ViewDataBinding.<GenPasscodeLayoutBinding>inflateInternal(inflater, R.layout.gen_passcode_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GenPasscodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GenPasscodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, so the caller must place the returned root view.
    return ViewDataBinding.<GenPasscodeLayoutBinding>inflateInternal(inflater, R.layout.gen_passcode_layout, null, false, component);
  }

  public static GenPasscodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenPasscodeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated gen_passcode_layout, or the layout id will not
    // select the binding that this cast expects.
    return (GenPasscodeLayoutBinding)bind(component, view, R.layout.gen_passcode_layout);
  }
}
