/*
 * Holds typed references to the home main page's views and to the nested binding of its included
 * living block, all fixed once at construction. The subclass resolves each view from the inflated
 * layout and passes them to the constructor in parameter order. Callers reach the views through
 * these fields instead of looking them up by id.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solmezo.motion.custom.MenuGroupView;
import com.solmezo.motion.custom.StarViewPager;
import com.solmezo.motion.databinding.AdapterHomeMainLivingBinding;
import com.youth.banner.Banner;

/**
 * Home main page: video header, banner, menu, star guide, the living block and the course tabs.
 */
public abstract class FragmentHomeMainBinding extends ViewDataBinding {
  /**
   * Nested binding of the included living layout rather than a plain view. The subclass forwards
   * invalidation, pending checks, the lifecycle owner and each binding pass to it.
   */
  @NonNull
  public final AdapterHomeMainLivingBinding layoutLiving;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView homeImageViewSecond;

  @NonNull
  public final SmartRefreshLayout homeRefreshLayout;

  @NonNull
  public final TabLayout homeTabLayout;

  @NonNull
  public final ViewPager homeViewPager;

  @NonNull
  public final ImageView ivAllMenu;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llAllMenu;

  @NonNull
  public final MenuGroupView menuGroupView;

  @NonNull
  public final StarViewPager starViewPager;

  @NonNull
  public final VideoView videoView;

  /**
   * The local field count is passed through to ViewDataBinding unchanged. Each view is matched by
   * position only, so the argument order here must match the order of the casts in the subclass's
   * super call.
   */
  protected FragmentHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdapterHomeMainLivingBinding layoutLiving,
      AppBarLayout appBarLayout,
      Banner banner,
      ImageView homeImageViewSecond,
      SmartRefreshLayout homeRefreshLayout,
      TabLayout homeTabLayout,
      ViewPager homeViewPager,
      ImageView ivAllMenu,
      ImageView ivSearch,
      LinearLayout llAllMenu,
      MenuGroupView menuGroupView,
      StarViewPager starViewPager,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLiving = layoutLiving;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.homeImageViewSecond = homeImageViewSecond;
    this.homeRefreshLayout = homeRefreshLayout;
    this.homeTabLayout = homeTabLayout;
    this.homeViewPager = homeViewPager;
    this.ivAllMenu = ivAllMenu;
    this.ivSearch = ivSearch;
    this.llAllMenu = llAllMenu;
    this.menuGroupView = menuGroupView;
    this.starViewPager = starViewPager;
    this.videoView = videoView;
  }
}
