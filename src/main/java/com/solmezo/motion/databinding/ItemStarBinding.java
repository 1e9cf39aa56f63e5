/*
 * Binds a LinearLayout root and its ImageView and TextView children, found by id, into final
 * fields. Both inflate methods build the tree from R.layout.item_star and pass the root to bind,
 * which checks that both children exist before constructing the object.
 */
package com.solmezo.motion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solmezo.motion.R;

public final class ItemStarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView contentView;

  public ItemStarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView contentView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup stores its id first, so breaking out of the labeled block leaves the id of the
   * first missing child, checking image_view_2 before tv_content, and its resource name goes into
   * the exception.
   */
  @NonNull
  public static ItemStarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_2;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      return new ItemStarBinding((LinearLayout) rootView, imageView, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that addView attaches only on request; parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static ItemStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
