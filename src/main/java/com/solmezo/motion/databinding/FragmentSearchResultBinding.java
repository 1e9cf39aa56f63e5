/*
 * Holds a search-result layout's views: an included no-data layout, kept as a LoadNoDataBinding,
 * plus a RecyclerView and a SmartRefreshLayout. The constructor forwards the binding component,
 * root and field count to ViewDataBinding, then stores the three references.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  /**
   * This is a binding of the included layout, not a plain view; its own fields reach the included
   * views.
   */
  @NonNull
  public final LoadNoDataBinding loadNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadNoDataBinding loadNoData, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadNoData = loadNoData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
