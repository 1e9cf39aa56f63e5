/*
 * Wraps a screen whose root view is a LinearLayout; getRoot returns the public rootView field,
 * which must be set first.
 */
package com.solmezo.motion.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityBodyDataBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
