/*
 * getRoot returns rootView, a public LinearLayoutCompat field this class never assigns, so callers
 * get null until it is set.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ActivityHomeTrendsFragmentBinding implements ViewBinding {
  @NonNull
  public LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
