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

/**
 * Course card with a shadow container, cover and content layout, bound to one HomeCourseBean.
 */
public abstract class AdapterHomeCourseCardItemBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final AppCompatImageView coverView;

  @NonNull
  public final RelativeLayout contentLayout;

  @Bindable
  public HomeCourseBean mCourse;

  public AdapterHomeCourseCardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowLayout shadowLayout, AppCompatImageView coverView,
      RelativeLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
    this.coverView = coverView;
    this.contentLayout = contentLayout;
  }

  /**
   * A null course is accepted.
   */
  public abstract void setCourse(@Nullable HomeCourseBean Course);
}
