/*
 * Holds a frame layout, an image view and a recycler view, plus two nullable Integer values marked
 * @Bindable. The constructor forwards the binding component, root and field count before storing
 * the three views. The getters read the two fields directly, while the setters are abstract, so
 * subclasses decide how a new value is stored and what it refreshes.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentWardrobeContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fmAdd;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the field getSelectedFirst returns; null means no value has been set.
   */
  @Bindable
  public Integer mSelectedFirst;

  @Bindable
  public Integer mSelectedSecond;

  public FragmentWardrobeContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fmAdd, ImageView imageView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fmAdd = fmAdd;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  public abstract void setSelectedFirst(@Nullable Integer selectedFirst);

  @Nullable
  public Integer getSelectedFirst() {
    return mSelectedFirst;
  }

  public abstract void setSelectedSecond(@Nullable Integer selectedSecond);

  @Nullable
  public Integer getSelectedSecond() {
    return mSelectedSecond;
  }
}
