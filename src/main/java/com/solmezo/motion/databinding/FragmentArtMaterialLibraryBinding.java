/*
 * Holds a SmartRefreshLayout and a LinearLayout container, subParent, to which callers can add
 * child views. Both are set once by the subclass constructor.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Material library page: one inflated group item per material group, in subParent.
 */
public abstract class FragmentArtMaterialLibraryBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout subParent;

  /**
   * After the base arguments, the order follows the fields: the refresh layout first, then the
   * container.
   */
  protected FragmentArtMaterialLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout,
      LinearLayout subParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.subParent = subParent;
  }
}
