/*
 * Data-binding base for the game controller layout. It holds seven image views and a
 * LinearLayoutCompat, each set once by the constructor from the subclass's slots, and has no bound
 * variables.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAiGameCotrollerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgPlayController;

  @NonNull
  public final AppCompatImageView ivBrightnessLess;

  @NonNull
  public final AppCompatImageView ivBrightnessPlus;

  @NonNull
  public final AppCompatImageView ivCourseClose;

  @NonNull
  public final AppCompatImageView ivVolume;

  @NonNull
  public final AppCompatImageView ivVolumeJia;

  @NonNull
  public final AppCompatImageView ivVolumeJian;

  /**
   * This is the wrapping controller layout, which is separate from the root; the root sits in slot
   * 0 and only the Impl holds it.
   */
  @NonNull
  public final LinearLayoutCompat controllerLayout;

  /**
   * The parameter order must match the Impl's casts, which map bindings slots by position:
   * imgPlayController comes from slot 1 and controllerLayout from slot 2. Seven parameters share one type,
   * so a swap still compiles.
   */
  public ActivityAiGameCotrollerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgPlayController, AppCompatImageView ivBrightnessLess,
      AppCompatImageView ivBrightnessPlus, AppCompatImageView ivCourseClose,
      AppCompatImageView ivVolume, AppCompatImageView ivVolumeJia, AppCompatImageView ivVolumeJian,
      LinearLayoutCompat controllerLayout) {
    // The other slots are ivBrightnessLess 6, ivBrightnessPlus 7, ivCourseClose 8, ivVolume 4,
    // ivVolumeJia 3 and ivVolumeJian 5; each field name matches the id registered for its slot in
    // the Impl.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPlayController = imgPlayController;
    this.ivBrightnessLess = ivBrightnessLess;
    this.ivBrightnessPlus = ivBrightnessPlus;
    this.ivCourseClose = ivCourseClose;
    this.ivVolume = ivVolume;
    this.ivVolumeJia = ivVolumeJia;
    this.ivVolumeJian = ivVolumeJian;
    this.controllerLayout = controllerLayout;
  }
}
