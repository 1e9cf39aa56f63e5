/*
 * Declares the collection icon, the item layout and the bindable HomeCourseBean for a ground-glass
 * course item. The subclass implements setCourse; getCourse reads the stored field back.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.home.HomeCourseBean;

public abstract class AdapterGroundGlassItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCollection;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Written only by the subclass's setCourse.
   */
  @Bindable
  public HomeCourseBean mCourse;

  public AdapterGroundGlassItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCollection, RelativeLayout rlItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollection = ivCollection;
    this.rlItem = rlItem;
  }

  public abstract void setCourse(@Nullable HomeCourseBean Course);

  /**
   * Returns the last course passed to setCourse, or null before any.
   */
  @Nullable
  public HomeCourseBean getCourse() {
    return mCourse;
  }
}
