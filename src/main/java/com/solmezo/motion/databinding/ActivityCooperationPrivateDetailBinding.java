/*
 * Exposes the user-side course detail layout's views as final fields, each set once from the
 * constructor, so screen code can fill the texts and the cover and reach the cancel text without
 * id lookups.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Cooperation private course detail, user side: cover, texts and the cancel button.
 */
public abstract class ActivityCooperationPrivateDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancelCourse;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  /**
   * The nine views come in alphabetical order of their ids, the same order the mapping subclass
   * reads from array slots 1 to 9; seven are TextViews, so a swapped pair compiles and binds the
   * wrong view.
   */
  protected ActivityCooperationPrivateDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancelCourse,
      TextView contentText,
      ImageView coverImage,
      TextView dateText,
      TextView durationText,
      ImageView imgBack,
      TextView priceText,
      TextView tagText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelCourse = btnCancelCourse;
    this.contentText = contentText;
    this.coverImage = coverImage;
    this.dateText = dateText;
    this.durationText = durationText;
    this.imgBack = imgBack;
    this.priceText = priceText;
    this.tagText = tagText;
    this.titleText = titleText;
  }
}
