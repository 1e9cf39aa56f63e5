/*
 * Exposes a RecyclerView and a SlideWordChooseView, which a subclass locates and passes to the
 * constructor. The binding declares no variables, so these two final fields are all it adds to
 * ViewDataBinding.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.mvvm.customView.SlideWordChooseView;

public abstract class ActivityChooseAreaCodeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlideWordChooseView slideWordChooser;

  public ActivityChooseAreaCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SlideWordChooseView slideWordChooser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.slideWordChooser = slideWordChooser;
  }
}
