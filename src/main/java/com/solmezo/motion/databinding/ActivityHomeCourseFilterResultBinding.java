/*
 * getRoot passes back rootView, a public LinearLayoutCompat field that this class leaves
 * unassigned, so it is null until set.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ActivityHomeCourseFilterResultBinding implements ViewBinding {
  @NonNull
  public LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
