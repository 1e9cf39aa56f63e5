/*
 * Declares the abstract binding for a layout holding a ViewPager and the app's own TabLayout; the
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * stores both views.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solmezo.motion.custom.tablayout.TabLayout;

public abstract class FragmentHealthyDataBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabLayout tabLayout;

  public FragmentHealthyDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }
}
