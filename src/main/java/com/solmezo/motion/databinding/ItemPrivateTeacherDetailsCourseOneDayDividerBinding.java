/*
 * Keeps a ConstraintLayout in a public mutable field and returns it from getRoot; nothing here
 * assigns it, so it starts out null.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPrivateTeacherDetailsCourseOneDayDividerBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
