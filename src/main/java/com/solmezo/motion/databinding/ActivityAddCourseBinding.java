/*
 * View binding for a root LinearLayoutCompat; getRoot returns whatever rootView holds, which is
 * null until something assigns it.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ActivityAddCourseBinding implements ViewBinding {
  @NonNull
  public LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
