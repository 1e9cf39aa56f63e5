package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Youth model add dialog layout: bound by the mapper, its views are read by no screen.
 */
public abstract class DialogYouthAddBinding extends ViewDataBinding {
  protected DialogYouthAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
