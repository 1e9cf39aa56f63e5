/*
 * Data-binding base for a layout whose only bound view is its root FrameLayout, exposed as
 * container; it declares no variables.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddCooperationSellCourseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  public ActivityAddCooperationSellCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
