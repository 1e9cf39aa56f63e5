/*
 * Holds the four views of one dynamic item: a text, a cover image, the item container and a
 * divider typed as a plain View. The protected constructor receives them once, after
 * ViewDataBinding gets the binding component, root and local field count.
 * DynamicItemLayoutBindingImpl supplies the views from slots 1 to 4 in this parameter order.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One dynamic in the search results: text, optional cover and a divider.
 */
public abstract class DynamicItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final View viewDivider;

  protected DynamicItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText,
      ImageView imgCover,
      LinearLayout llItem,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.imgCover = imgCover;
    this.llItem = llItem;
    this.viewDivider = viewDivider;
  }
}
