/*
 * Holds the art parent page's two ImageViews, a back icon and a share icon, and its ViewPager2.
 * Each is set once from the subclass constructor.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Art parent page: two icon tabs over a pager.
 */
public abstract class FragmentArtParentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageView shareIcon;

  /**
   * Parameters after the base three follow field order: back icon, pager, share icon.
   */
  protected FragmentArtParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon,
      ViewPager2 pager,
      ImageView shareIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.pager = pager;
    this.shareIcon = shareIcon;
  }
}
