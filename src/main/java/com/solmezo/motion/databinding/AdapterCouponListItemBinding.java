/*
 * Wraps a LinearLayoutCompat root. getRoot returns the public rootView field, which this class
 * never assigns itself.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class AdapterCouponListItemBinding implements ViewBinding {

  @NonNull
  public LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
