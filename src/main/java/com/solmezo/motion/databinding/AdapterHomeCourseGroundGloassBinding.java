/*
 * Declares the row binding's two view fields, set once from the constructor, and the bindable
 * mListItem. Subclasses must implement setListItem; getListItem only returns the stored field, so
 * it gives whatever value was last written there, or null before any.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.entity.home.HomeCourseListItemBean;
import com.lihang.ShadowLayout;

public abstract class AdapterHomeCourseGroundGloassBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public HomeCourseListItemBean mListItem;

  public AdapterHomeCourseGroundGloassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowLayout shadowLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setListItem(@Nullable HomeCourseListItemBean item);

  @Nullable
  public com.solmezo.motion.entity.home.HomeCourseListItemBean getListItem() {
    return mListItem;
  }
}
