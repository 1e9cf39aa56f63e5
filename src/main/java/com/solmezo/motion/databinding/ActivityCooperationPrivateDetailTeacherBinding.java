/*
 * Exposes the fourteen views of the coach-side course detail layout as final fields, each assigned
 * once in the constructor, so screen code reaches them without id lookups; ViewDataBinding keeps
 * the root and the rebinding state.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Cooperation private course detail, coach side: course texts, coach card and pay status.
 */
public abstract class ActivityCooperationPrivateDetailTeacherBinding extends ViewDataBinding {
  /**
   * Same name and type as in the user-side detail binding, but the two classes share no parent
   * except ViewDataBinding, so code cannot handle both through one type.
   */
  @NonNull
  public final TextView btnCancelCourse;

  @NonNull
  public final TextView coachDescription;

  @NonNull
  public final TextView coachName;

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
  public final ImageView imgUser;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final TextView payStatusText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments follow alphabetical id order, matching slots 1 to 14 in the mapping subclass; eleven
   * are TextViews and three ImageViews, so swapping coverImage, imgBack or imgUser compiles yet
   * wires the wrong image.
   */
  protected ActivityCooperationPrivateDetailTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancelCourse,
      TextView coachDescription,
      TextView coachName,
      TextView contentText,
      ImageView coverImage,
      TextView dateText,
      TextView durationText,
      ImageView imgBack,
      ImageView imgUser,
      TextView orgName,
      TextView payStatusText,
      TextView priceText,
      TextView tagText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelCourse = btnCancelCourse;
    this.coachDescription = coachDescription;
    this.coachName = coachName;
    this.contentText = contentText;
    this.coverImage = coverImage;
    this.dateText = dateText;
    this.durationText = durationText;
    this.imgBack = imgBack;
    this.imgUser = imgUser;
    this.orgName = orgName;
    this.payStatusText = payStatusText;
    this.priceText = priceText;
    this.tagText = tagText;
    this.titleText = titleText;
  }
}
