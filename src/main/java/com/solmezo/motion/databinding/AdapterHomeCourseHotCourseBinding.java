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

/**
 * Hot course item layout with one bindable course.
 */
public abstract class AdapterHomeCourseHotCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final AppCompatImageView collectView;

  @NonNull
  public final LinearLayoutCompat togetherLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @Bindable
  public HomeCourseBean course;

  /**
   * The parameter order must match the implementation's casts: coverImage slot 2, shadowLayout 10,
   * collectView 8, togetherLayout 11, contentLayout 0 (root).
   */
  public AdapterHomeCourseHotCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverImage, ShadowLayout shadowLayout,
      AppCompatImageView collectView, LinearLayoutCompat togetherLayout,
      RelativeLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.shadowLayout = shadowLayout;
    this.collectView = collectView;
    this.togetherLayout = togetherLayout;
    this.contentLayout = contentLayout;
  }

  /**
   * Lets callers set the course through the base type.
   */
  public abstract void setCourse(@Nullable HomeCourseBean course);
}
