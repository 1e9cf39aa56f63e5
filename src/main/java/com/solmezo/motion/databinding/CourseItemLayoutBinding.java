/*
 * Gives code direct access to a course row's cover image, nested list, title, divider and root
 * layout. The constructor passes the binding component, root and field count to ViewDataBinding
 * and stores each view once. Filling these views with content is left to code outside the binding.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Course row binding with no bindable variables. It only holds five views, and llItem is
 * the root.
 */
public abstract class CourseItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final LinearLayoutCompat llItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View viewDivider;

  /**
   * Views arrive in parameter order, not in mapBindings slot order. The subclass does the mapping
   * from slots to parameters.
   */
  public CourseItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCover, LinearLayoutCompat llItem, RecyclerView recyclerView,
      TextView titleView, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.llItem = llItem;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.viewDivider = viewDivider;
  }
}
