/*
 * Holds the RelativeLayout root of the wheel-picker option layout and returns it from getRoot.
 */
package com.solmezo.motion.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomSingleIndicatorWheelPickerOptionBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
