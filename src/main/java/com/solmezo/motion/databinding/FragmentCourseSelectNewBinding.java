/*
 * Gives the selected courses screen a ViewBinding whose root is the SmartRefreshLayout held in
 * rootLayout.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 精选课程
 */
public final class FragmentCourseSelectNewBinding implements ViewBinding {

  @NonNull
  public SmartRefreshLayout rootLayout;

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootLayout;
  }

}
