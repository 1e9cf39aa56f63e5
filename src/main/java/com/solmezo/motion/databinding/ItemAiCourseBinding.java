/*
 * Gives a ShadowLayout as a view binding root; getRoot returns whatever view rootView currently
 * holds.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;

public final class ItemAiCourseBinding implements ViewBinding {
  @NonNull
  public ShadowLayout rootView;

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }
}
