package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAiGameCotrollerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView cancelIcon;

  @NonNull
  public final AppCompatImageView confirmIcon;

  @NonNull
  public final AppCompatImageView downIcon;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatImageView upIcon;

  @NonNull
  public final LinearLayoutCompat controllerLayout;

  /**
   * The parameter order must match the Impl's casts, which map bindings slots by position:
   * backIcon comes from slot 1 and controllerLayout from slot 2. Seven parameters share one type,
   * so a swap still compiles.
   */
  public ActivityAiGameCotrollerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backIcon, AppCompatImageView cancelIcon,
      AppCompatImageView confirmIcon, AppCompatImageView downIcon,
      AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatImageView upIcon,
      LinearLayoutCompat controllerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.cancelIcon = cancelIcon;
    this.confirmIcon = confirmIcon;
    this.downIcon = downIcon;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.upIcon = upIcon;
    this.controllerLayout = controllerLayout;
  }
}
