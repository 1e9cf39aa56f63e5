/*
 * Returns a ConstraintLayout root from a public field that this class never assigns, so it stays
 * null until a caller stores one.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 暂无任何课程
 */
public final class LoadNoDataCollectionCourseBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
