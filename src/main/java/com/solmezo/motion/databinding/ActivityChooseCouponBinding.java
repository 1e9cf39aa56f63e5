/*
 * Wraps a screen whose root view is a LinearLayoutCompat; getRoot returns the public rootView
 * field, which must be set first.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ActivityChooseCouponBinding implements ViewBinding {
  @NonNull
  public LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
