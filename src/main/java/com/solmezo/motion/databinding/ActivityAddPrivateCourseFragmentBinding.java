/*
 * View binding whose root is a SmartRefreshLayout; getRoot returns the rootView field as it
 * stands, which is null until something assigns it.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAddPrivateCourseFragmentBinding implements ViewBinding {
  @NonNull
  public SmartRefreshLayout rootView;

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }
}
