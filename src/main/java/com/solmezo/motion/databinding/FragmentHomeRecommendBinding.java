/*
 * Holds the recommend page's views, the nested bindings of its top-welcome and living includes,
 * and the bindable HomeRecommendBean that feeds the top block. The subclass resolves all views and
 * passes them in parameter order. setRecommendBean is left to the subclass because it must mark
 * the bean dirty and request a rebind. getRecommendBean only returns the stored field.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solmezo.motion.databinding.AdapterHomeCourseLivingBinding;
import com.solmezo.motion.databinding.AdapterHomeCourseTopWelcomeBinding;
import com.solmezo.motion.entity.home.HomeRecommendBean;
import com.youth.banner.Banner;

/**
 * Recommend page: top welcome and living blocks, the banner and the recommend tabs.
 */
public abstract class FragmentHomeRecommendBinding extends ViewDataBinding {
  @NonNull
  public final AdapterHomeCourseLivingBinding layoutLiving;

  @NonNull
  public final AdapterHomeCourseTopWelcomeBinding layoutTop;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner recommendBanner;

  @NonNull
  public final SmartRefreshLayout recommendRefreshLayout;

  @NonNull
  public final TabLayout recommendTabLayout;

  @NonNull
  public final ViewPager recommendViewPager;

  @Bindable
  public HomeRecommendBean mRecommendBean;

  protected FragmentHomeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdapterHomeCourseLivingBinding layoutLiving,
      AdapterHomeCourseTopWelcomeBinding layoutTop,
      AppBarLayout appBarLayout,
      Banner recommendBanner,
      SmartRefreshLayout recommendRefreshLayout,
      TabLayout recommendTabLayout,
      ViewPager recommendViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLiving = layoutLiving;
    this.layoutTop = layoutTop;
    this.appBarLayout = appBarLayout;
    this.recommendBanner = recommendBanner;
    this.recommendRefreshLayout = recommendRefreshLayout;
    this.recommendTabLayout = recommendTabLayout;
    this.recommendViewPager = recommendViewPager;
  }

  /**
   * Implementations store the bean, which may be null, and schedule a rebind so the top block is
   * refreshed from it.
   */
  public abstract void setRecommendBean(@Nullable HomeRecommendBean recommendBean);

  @Nullable
  public HomeRecommendBean getRecommendBean() {
    return mRecommendBean;
  }
}
