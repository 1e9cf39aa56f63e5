/*
 * Holds final references to the galleries layout's three views, each set once in the constructor,
 * so screen code reaches them without id lookups.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Custom galleries screen: the picture grid and the submit button.
 */
public abstract class ActivityCustomGalleriesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView galleryList;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Parameter order matches slots 1 to 3 in the mapping subclass; the three types differ, so a
   * swapped argument fails to compile.
   */
  protected ActivityCustomGalleriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView galleryList,
      ImageView imgBack,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryList = galleryList;
    this.imgBack = imgBack;
    this.tvSubmit = tvSubmit;
  }
}
