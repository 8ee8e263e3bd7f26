/*
 * Holds typed references to the views of activity_discovery and provides static inflate and bind
 * entry points for that layout. The views are eight RelativeLayouts, seven ImageViews and a
 * toolbar typed as plain View. No bindable variables are declared, so the class only exposes
 * views, each assigned once by the protected constructor. The inflate and bind overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads pass R.layout.activity_discovery to ViewDataBinding.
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
import android.widget.RelativeLayout;

import com.quavatec.android.client.R;

public abstract class ActivityDiscoveryBinding extends ViewDataBinding {
  /**
   * The six fields whose names begin with activity are RelativeLayout containers. Callers must use
   * these names with their exact spelling, such as activityDiscoryAdddoorkey.
   */
  @NonNull
  public final RelativeLayout activityBicycleLock;

  @NonNull
  public final RelativeLayout activityDiscoryAdddoorkey;

  @NonNull
  public final RelativeLayout activityDiscoryCylinder;

  @NonNull
  public final RelativeLayout activityDiscoryPadlock;

  @NonNull
  public final RelativeLayout activityDiscoryParklock;

  @NonNull
  public final RelativeLayout activitySafeLock;

  /**
   * The ImageView fields, such as this one, share names with some containers above but are
   * separate views of a different type.
   */
  @NonNull
  public final ImageView bicycleLock;

  @NonNull
  public final ImageView car;

  @NonNull
  public final ImageView cylinder;

  @NonNull
  public final ImageView ivRemoteControl;

  /**
   * llAllLock is a RelativeLayout despite its prefix, so it must not be cast to LinearLayout.
   */
  @NonNull
  public final RelativeLayout llAllLock;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView padlock;

  @NonNull
  public final RelativeLayout rlRemoteControl;

  @NonNull
  public final ImageView safeLock;

  /**
   * Typed as View, so any toolbar-specific method needs a cast by the caller.
   */
  @NonNull
  public final View toolbar;

  /**
   * Sixteen view references follow the three arguments for the base class. A subclass must pass
   * them in exactly this order, because each one is assigned to the field with the matching name.
   */
  protected ActivityDiscoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityBicycleLock, RelativeLayout activityDiscoryAdddoorkey,
      RelativeLayout activityDiscoryCylinder, RelativeLayout activityDiscoryPadlock,
      RelativeLayout activityDiscoryParklock, RelativeLayout activitySafeLock,
      ImageView bicycleLock, ImageView car, ImageView cylinder, ImageView ivRemoteControl,
      RelativeLayout llAllLock, ImageView lock, ImageView padlock, RelativeLayout rlRemoteControl,
      ImageView safeLock, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBicycleLock = activityBicycleLock;
    this.activityDiscoryAdddoorkey = activityDiscoryAdddoorkey;
    this.activityDiscoryCylinder = activityDiscoryCylinder;
    this.activityDiscoryPadlock = activityDiscoryPadlock;
    this.activityDiscoryParklock = activityDiscoryParklock;
    this.activitySafeLock = activitySafeLock;
    this.bicycleLock = bicycleLock;
    this.car = car;
    this.cylinder = cylinder;
    this.ivRemoteControl = ivRemoteControl;
    this.llAllLock = llAllLock;
    this.lock = lock;
    this.padlock = padlock;
    this.rlRemoteControl = rlRemoteControl;
    this.safeLock = safeLock;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on unchanged, so with attachToRoot true the inflated views
    // are added to root.
    return ViewDataBinding.<ActivityDiscoveryBinding>inflateInternal(inflater, R.layout.activity_discovery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component and forwards to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree detached, so the caller must
    // add it to a parent.
    return ViewDataBinding.<ActivityDiscoveryBinding>inflateInternal(inflater, R.layout.activity_discovery, null, false, component);
  }

  public static ActivityDiscoveryBinding bind(@NonNull View view) {
    // Supplies DataBindingUtil's default component and forwards to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscoveryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_discovery, the layout id passed here.
    return (ActivityDiscoveryBinding)bind(component, view, R.layout.activity_discovery);
  }
}
