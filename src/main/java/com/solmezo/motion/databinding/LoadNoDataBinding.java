/*
 * Binds an empty-state ConstraintLayout with one image child and one text child into final fields;
 * bind is the only factory, so callers pass in an already inflated view. Lookups check
 * image_view_3 first, then cast the root to ConstraintLayout, then look up tv_content.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solmezo.motion.R;

/**
 * Empty-state binding where rootView and noDataLayout refer to the same ConstraintLayout object.
 */
public final class LoadNoDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final AppCompatTextView tvNoData;

  public LoadNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout noDataLayout,
      @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.noDataLayout = noDataLayout;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadNoDataBinding bind(@NonNull View rootView) {
    // On a null lookup the break leaves id at that lookup's id, for example tv_content when the
    // image exists but the text does not, and its resource name goes into the NullPointerException
    // message.
    int id;
    missingId: {
      id = R.id.image_view_3;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // the root layout doubles as the content layout
      ConstraintLayout noDataLayout = (ConstraintLayout) rootView;

      // findViewById searches the whole subtree under the root, not only its direct children.
      id = R.id.tv_content;
      AppCompatTextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      return new LoadNoDataBinding((ConstraintLayout) rootView, imageView, noDataLayout,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
