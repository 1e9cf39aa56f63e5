/*
 * Keeps a NestedScrollView root in a public mutable field and returns it from getRoot; nothing
 * here assigns it.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ActivityYouthScanReadyBinding implements ViewBinding {
  @NonNull
  public NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
