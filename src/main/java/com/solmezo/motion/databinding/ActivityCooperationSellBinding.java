/*
 * Keeps final references to the sell screen's five views, set once in the constructor in
 * alphabetical id order so they line up with the slots the mapping subclass reads.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Cooperation sell screen: a week row, the publish button and the course tabs.
 */
public abstract class ActivityCooperationSellBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPublishCourse;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Material's TabLayout directly, not the app's own subclass of it.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView titleBack;

  /**
   * The older androidx ViewPager, which Material's TabLayout links through setupWithViewPager
   * rather than TabLayoutMediator.
   */
  @NonNull
  public final ViewPager viewPager;

  protected ActivityCooperationSellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPublishCourse,
      RecyclerView recyclerView,
      TabLayout tabLayout,
      ImageView titleBack,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPublishCourse = llPublishCourse;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.titleBack = titleBack;
    this.viewPager = viewPager;
  }
}
