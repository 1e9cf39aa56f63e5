/*
 * Implements ViewBinding with a LinearLayoutCompat root; getRoot returns the public rootView field
 * exactly as it currently stands, without checks.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ActivityInfoSelectCourseNewBinding implements ViewBinding {
  @NonNull
  public LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
