/*
 * Wraps a screen whose root view is a ConstraintLayout; getRoot returns the public rootView field,
 * which must be set first.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityBlackListBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
