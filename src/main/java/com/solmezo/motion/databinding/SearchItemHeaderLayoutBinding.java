/*
 * Holds three views of the search header row, a divider and two TextViews, each set once through
 * the constructor by the generated subclass. Unlike the pop bindings, it offers no static inflate
 * or bind factories.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Header row of one search result section.
 */
public abstract class SearchItemHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView tvMore;

  protected SearchItemHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView,
      TextView secondTextView,
      TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.secondTextView = secondTextView;
    this.tvMore = tvMore;
  }
}
