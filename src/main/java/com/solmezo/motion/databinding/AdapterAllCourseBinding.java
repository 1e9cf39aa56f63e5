/*
 * Returns the RelativeLayout stored in its public rootView field, which no code here sets, from
 * getRoot.
 */
package com.solmezo.motion.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterAllCourseBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
