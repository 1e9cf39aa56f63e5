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
   * The field named scrollView holds a NestedScrollView, and code using it gets that type.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageButton titleBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvFilter;

  /**
   * The parameter order must match the generated subclass's casts, which assign views by position.
   * titleView and tvFilter are adjacent TextViews, so swapping them compiles but binds the
   * wrong one.
   */
  public ActivityAllCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView imageView, NestedScrollView scrollView,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, AppCompatImageButton titleBack,
      Toolbar toolbar, TextView titleView, TextView tvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBack = titleBack;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.tvFilter = tvFilter;
  }
}
