/*
 * Declares the HotRecommend row binding: the constructor forwards the local field count to
 * ViewDataBinding and stores five views, each final and assigned only there. mCourse is the
 * bindable course that subclasses assign through the abstract setCourse, and getCourse returns
 * that field, null until something sets it.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.home.HomeCourseBean;
import com.lihang.ShadowLayout;

public abstract class AdapterHomeCourseHotRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ShadowLayout itemShadowLayout;

  @NonNull
  public final AppCompatImageView ivCollection;

  @NonNull
  public final LinearLayoutCompat togetherLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @Bindable
  public HomeCourseBean mCourse;

  /**
   * Each view is stored as passed, so the order of the arguments alone decides which view lands in
   * which field.
   */
  public AdapterHomeCourseHotRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverImage, ShadowLayout itemShadowLayout,
      AppCompatImageView ivCollection, LinearLayoutCompat togetherLayout,
      RelativeLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.itemShadowLayout = itemShadowLayout;
    this.ivCollection = ivCollection;
    this.togetherLayout = togetherLayout;
    this.contentLayout = contentLayout;
  }

  public abstract void setCourse(@Nullable HomeCourseBean course);

  @Nullable
  public HomeCourseBean getCourse() {
    return mCourse;
  }
}
