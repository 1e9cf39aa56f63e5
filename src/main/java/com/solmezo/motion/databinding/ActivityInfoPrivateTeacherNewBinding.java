/*
 * Implements ViewBinding for one screen: getRoot hands back the ConstraintLayout currently held in
 * the public, reassignable rootView field.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityInfoPrivateTeacherNewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
