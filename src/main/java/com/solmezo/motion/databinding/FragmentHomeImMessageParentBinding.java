/*
 * Holds the message parent page's views: a search ImageView, a second ImageView, a TabLayout and a
 * ViewPager2 inside a ConstraintLayout. The subclass constructor passes them in once and they are
 * kept in final fields. This class links none of them, so pairing the tabs with the pager is not
 * done here.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Message parent page: tabs and pager, with the search icon.
 */
public abstract class FragmentHomeImMessageParentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final ImageView parentImageViewSecond;

  @NonNull
  public final TabLayout parentTabLayout;

  @NonNull
  public final ViewPager2 parentViewPager;

  /**
   * After the base three arguments, order follows the fields, from imgSearch to parentViewPager.
   */
  protected FragmentHomeImMessageParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSearch,
      ConstraintLayout parentConstraintLayout,
      ImageView parentImageViewSecond,
      TabLayout parentTabLayout,
      ViewPager2 parentViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSearch = imgSearch;
    this.parentConstraintLayout = parentConstraintLayout;
    this.parentImageViewSecond = parentImageViewSecond;
    this.parentTabLayout = parentTabLayout;
    this.parentViewPager = parentViewPager;
  }
}
