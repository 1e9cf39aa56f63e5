/*
 * Holds six views of one layout: an app bar, a frame layout, a Banner, a ViewPager, a
 * SmartRefreshLayout and a custom TabLayout. Subclasses look them up and pass them in the
 * constructor's parameter order. The constructor sends the binding component, root and local field
 * count to ViewDataBinding, then stores each view in a final field.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solmezo.motion.custom.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentMedicalCareBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout fmBloodGlucose;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The parameter order is fixed, so a subclass must pass the views in exactly this order,
   * whatever array slots it reads them from.
   */
  public FragmentMedicalCareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout fmBloodGlucose, Banner banner, ViewPager viewPager,
      SmartRefreshLayout refreshLayout, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.fmBloodGlucose = fmBloodGlucose;
    this.banner = banner;
    this.viewPager = viewPager;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
  }
}
