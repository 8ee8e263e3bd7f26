/*
 * Declares the typed view holder for the fragment_sendpasswordforthree layout. A subclass passes
 * every child view into the protected constructor, which stores each one in a final field and
 * registers the included passcode layout binding as a contained binding. The inflate overloads
 * create the views from R.layout.fragment_sendpasswordforthree through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a hierarchy that was already inflated.
 * Each overload without a component argument forwards to its counterpart with
 * DataBindingUtil.getDefaultComponent(). Callers then reach views through the public fields rather
 * than by looking them up by id.
 */
package com.quavatec.android.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavatec.android.client.R;

public abstract class FragmentSendpasswordforthreeBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbPermanent;
    @NonNull
    public final RelativeLayout circleModeRl;
    @NonNull
    public final TextView circleModelTv;
    @NonNull
    public final TextView circleModelValue;
    @NonNull
    public final RelativeLayout endtimeRl;
    @NonNull
    public final TextView endtimeTextview;
    @NonNull
    public final TextView endttimeValueText;
    @NonNull
    public final TextView genPasscode;
    @NonNull
    public final TextView info;
    /**
     * This field holds a nested binding for the included gen_passcode_layout, not a plain view;
     * the included views are reached through its own fields.
     */
    @NonNull
    public final GenPasscodeLayoutBinding llGetPasscode;
    @NonNull
    public final LinearLayout llPeriod;
    @NonNull
    public final RelativeLayout rlPermanent;
    @NonNull
    public final RelativeLayout starttimeRl;
    @NonNull
    public final TextView starttimeTextview;
    @NonNull
    public final TextView starttimeValueTextview;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The subclass passes
   * 1, and that slot (local field 0) is this included binding.
   */
  protected FragmentSendpasswordforthreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbPermanent, RelativeLayout circleModeRl,
      TextView circleModelTv, TextView circleModelValue, RelativeLayout endtimeRl,
      TextView endtimeTextview, TextView endttimeValueText, TextView genPasscode, TextView info,
      GenPasscodeLayoutBinding llGetPasscode, LinearLayout llPeriod, RelativeLayout rlPermanent,
      RelativeLayout starttimeRl, TextView starttimeTextview, TextView starttimeValueTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPermanent = cbPermanent;
    this.circleModeRl = circleModeRl;
    this.circleModelTv = circleModelTv;
    this.circleModelValue = circleModelValue;
    this.endtimeRl = endtimeRl;
    this.endtimeTextview = endtimeTextview;
    this.endttimeValueText = endttimeValueText;
    this.genPasscode = genPasscode;
    this.info = info;
    this.llGetPasscode = llGetPasscode;
    // Registers this object as the container of the included binding, so the included binding's
    // rebind requests go through this outer binding instead of being scheduled on their own.
    setContainedBinding(this.llGetPasscode);
    this.llPeriod = llPeriod;
    this.rlPermanent = rlPermanent;
    this.starttimeRl = starttimeRl;
    this.starttimeTextview = starttimeTextview;
    this.starttimeValueTextview = starttimeValueTextview;
  }

  @NonNull
  public static FragmentSendpasswordforthreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root supplies layout params but the new
    // views are not added to it; with attachToRoot true they are added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendpasswordforthreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSendpasswordforthreeBinding>inflateInternal(inflater, R.layout.fragment_sendpasswordforthree, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendpasswordforthreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendpasswordforthreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout root's layout_ attributes get no parent to apply them and
    // the views start detached.
    return ViewDataBinding.<FragmentSendpasswordforthreeBinding>inflateInternal(inflater, R.layout.fragment_sendpasswordforthree, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_sendpasswordforthree layout, because the
   * layout id passed below is what selects the binding that the cast expects.
   */
  public static FragmentSendpasswordforthreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendpasswordforthreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSendpasswordforthreeBinding)bind(component, view, R.layout.fragment_sendpasswordforthree);
  }
}
