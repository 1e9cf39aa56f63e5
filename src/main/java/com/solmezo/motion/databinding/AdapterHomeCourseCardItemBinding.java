/*
 * Declares the views and bindable HomeCourseBean of a home course card: a ShadowLayout wrapper,
 * the collection icon and the content layout. The subclass implements setCourse to store the
 * course and schedule a rebind, and getCourse returns the stored field.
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
import com.lihang.ShadowLayout;

public abstract class AdapterHomeCourseCardItemBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout itemShadowLayout;

  @NonNull
  public final AppCompatImageView ivCollection;

  @NonNull
  public final RelativeLayout contentLayout;

  @Bindable
  public HomeCourseBean mCourse;

  /**
   * The three views arrive already cast from the subclass's bindings array, in this parameter
   * order.
   */
  public AdapterHomeCourseCardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowLayout itemShadowLayout, AppCompatImageView ivCollection,
      RelativeLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemShadowLayout = itemShadowLayout;
    this.ivCollection = ivCollection;
    this.contentLayout = contentLayout;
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
