/*
 * Exposes a CoordinatorLayout as a view binding's root; getRoot returns whatever view currently
 * sits in the public rootView field.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogBottomSheetBinding implements ViewBinding {
  @NonNull
  public CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

}
