/*
 * Base binding for a screen exposing a phone icon, a container LinearLayout, a TabLayout, a
 * Toolbar and a ViewPager, together with a bindable BannerInfo variable. A subclass finds the
 * views, passes them to the constructor in that order, and implements setInfo.
 */
package com.quavatec.android.client.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.quavatec.android.client.model.BannerInfo;

public abstract class ActivityApartRepairBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llApart;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Holds the BannerInfo last given to setInfo; it is null until one is set, and setInfo accepts
   * null.
   */
  @Bindable
  protected BannerInfo mInfo;

  protected ActivityApartRepairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhone,
      LinearLayout llApart,
      TabLayout tabLayout,
      Toolbar toolbar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhone = ivPhone;
    this.llApart = llApart;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setInfo(@Nullable BannerInfo info);
}
