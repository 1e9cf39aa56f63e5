/*
 * Keeps final references to the reminder editor's close button, pager and tab bar, each set once
 * in the constructor from the argument at the same position.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Daily reminder editor: recommended and custom pages under a tab bar.
 */
public abstract class ActivityDailyReminderEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  /**
   * A ViewPager2, so Material's TabLayout links to it through TabLayoutMediator, not
   * setupWithViewPager.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  protected ActivityDailyReminderEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton,
      ViewPager2 pager,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }
}
