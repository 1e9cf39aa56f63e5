/*
 * Holds the source material page's RecyclerView and the SmartRefreshLayout around it. Both are set
 * once by the subclass constructor and exposed as final public fields.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Source material grid under a refresh layout.
 */
public abstract class FragmentArtSourceMaterialBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The RecyclerView comes before the refresh layout, matching field order.
   */
  protected FragmentArtSourceMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
