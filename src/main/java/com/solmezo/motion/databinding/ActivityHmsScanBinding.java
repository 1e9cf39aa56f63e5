/*
 * getRoot returns the FrameLayout stored in rootView; this class never sets it, so it is null
 * until assigned.
 */
package com.solmezo.motion.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityHmsScanBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
