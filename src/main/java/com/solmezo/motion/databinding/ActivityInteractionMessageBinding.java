/*
 * Implements ViewBinding with a plain LinearLayout root; getRoot returns the public rootView field
 * exactly as last assigned.
 */
package com.solmezo.motion.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityInteractionMessageBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
