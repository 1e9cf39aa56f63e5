/*
 * Gives the course catalogue screen a ViewBinding whose root is the FrameLayout held in
 * rootLayout.
 */
package com.solmezo.motion.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 课程目录
 */
public final class FragmentCourseCatalogueBinding implements ViewBinding {

  @NonNull
  public FrameLayout rootLayout;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

}
