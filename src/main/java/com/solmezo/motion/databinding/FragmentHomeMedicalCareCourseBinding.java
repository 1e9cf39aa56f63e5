/*
 * Keeps typed references to a course list's RecyclerView and the SmartRefreshLayout around it.
 * Both are set once by the subclass constructor after it resolves them from the inflated layout.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Medical care course list under a refresh layout.
 */
public abstract class FragmentHomeMedicalCareCourseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView courseRecyclerView;

  @NonNull
  public final SmartRefreshLayout courseRefreshLayout;

  /**
   * Views arrive by position only, so this parameter order must match the order in which the
   * subclass passes them.
   */
  protected FragmentHomeMedicalCareCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView courseRecyclerView,
      SmartRefreshLayout courseRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseRecyclerView = courseRecyclerView;
    this.courseRefreshLayout = courseRefreshLayout;
  }
}
