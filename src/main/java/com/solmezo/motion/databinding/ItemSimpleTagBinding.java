/*
 * Treats one TextView as the entire binding; getRoot returns the rootView field, which stays null
 * until a caller stores a view there.
 */
package com.solmezo.motion.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 单独的tag
 */
public final class ItemSimpleTagBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
