/*
 * Declares the grid row binding's view fields and its bindable item: the constructor forwards the
 * local field count to ViewDataBinding and stores the shadow layout and recycler view it is given,
 * both final, while item is left for a subclass setter to assign.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.entity.home.HomeCourseListItemBean;
import com.lihang.ShadowLayout;

public abstract class AdapterHomeCourseGridBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public HomeCourseListItemBean item;

  public AdapterHomeCourseGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout shadowLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
    this.recyclerView = recyclerView;
  }
}
