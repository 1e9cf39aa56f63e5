/*
 * Gives the multi-channel practice screen a ViewBinding whose root is the FrameLayout held in
 * rootLayout.
 */
package com.solmezo.motion.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentCourseMultiChannelPracticeBinding implements ViewBinding {

  @NonNull
  public FrameLayout rootLayout;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

}
