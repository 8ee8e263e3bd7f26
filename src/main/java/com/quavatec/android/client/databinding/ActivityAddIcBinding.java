/*
 * Gives typed access to the views of the activity_add_ic layout and offers static factories that
 * either inflate that layout or attach to a view that is already inflated. Each public final field
 * holds one view reference, set once through the protected constructor. The field set and the
 * constructor's parameter order must therefore stay in step with whatever subclass supplies them.
 * The inflate and bind overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass R.layout.activity_add_ic to
 * ViewDataBinding.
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
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.quavatec.android.client.R;

public abstract class ActivityAddIcBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView frInfoDown;

  @NonNull
  public final TextView frInfoUp;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView showCount;

  /**
   * toolbar is typed as plain View, so callers get no toolbar-specific methods from this field
   * without a cast.
   */
  @NonNull
  public final View toolbar;

  /**
   * A subclass must pass the view references in exactly this order, because each one is assigned
   * to the matching final field; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityAddIcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, LottieAnimationView animationView, TextView frInfoDown, TextView frInfoUp,
      ImageView iv, TextView showCount, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.animationView = animationView;
    this.frInfoDown = frInfoDown;
    this.frInfoUp = frInfoUp;
    this.iv = iv;
    this.showCount = showCount;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAddIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddIcBinding>inflateInternal(inflater, R.layout.activity_add_ic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddIcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false leaves the inflated tree detached, so the caller
    // must add it to a parent.
    return ViewDataBinding.<ActivityAddIcBinding>inflateInternal(inflater, R.layout.activity_add_ic, null, false, component);
  }

  public static ActivityAddIcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddIcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_add_ic, since that layout id is
    // what ViewDataBinding.bind is given.
    return (ActivityAddIcBinding)bind(component, view, R.layout.activity_add_ic);
  }
}
