package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class ActivityAllCourseBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imageView;

  /**
   * The field named coordinatorLayout holds a NestedScrollView, and code using it gets that type.
   */
  @NonNull
  public final NestedScrollView coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The parameter order must match the generated subclass's casts, which assign views by position.
   * subTitleView and titleTextView are adjacent TextViews, so swapping them compiles but binds the
   * wrong one.
   */
  public ActivityAllCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView imageView, NestedScrollView coordinatorLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, AppCompatImageButton backButton,
      Toolbar toolbar, TextView subTitleView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.imageView = imageView;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.subTitleView = subTitleView;
    this.titleTextView = titleTextView;
  }
}
