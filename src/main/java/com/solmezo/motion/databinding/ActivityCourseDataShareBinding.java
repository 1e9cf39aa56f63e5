package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Course data share layout: bound by the mapper, its views are read by no screen.
 */
public abstract class ActivityCourseDataShareBinding extends ViewDataBinding {
  protected ActivityCourseDataShareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
