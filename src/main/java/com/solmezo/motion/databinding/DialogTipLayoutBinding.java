/*
 * Exposes a NestedScrollView as this binding's root; getRoot returns the public rootView field
 * exactly as it was last set.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class DialogTipLayoutBinding implements ViewBinding {
  @NonNull
  public NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

}
