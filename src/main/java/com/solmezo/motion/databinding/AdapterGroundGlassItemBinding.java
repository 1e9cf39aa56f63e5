package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.home.HomeCourseBean;

/**
 * Card item with a cover and root layout, bound to one HomeCourseBean.
 */
public abstract class AdapterGroundGlassItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView coverView;

  @NonNull
  public final RelativeLayout rootLayout;

  @Bindable
  public HomeCourseBean mCourse;

  public AdapterGroundGlassItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView coverView, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverView = coverView;
    this.rootLayout = rootLayout;
  }

  /**
   * A null course is accepted; the text views are then set to null.
   */
  public abstract void setCourse(@Nullable HomeCourseBean Course);
}
