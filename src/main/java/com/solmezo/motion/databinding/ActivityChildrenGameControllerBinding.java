/*
 * Holds seven image views and one LinearLayoutCompat, which a subclass locates and passes to the
 * constructor. There are no bindable variables, so these final fields are all the class adds to
 * ViewDataBinding.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChildrenGameControllerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final AppCompatImageView imageThird;

  @NonNull
  public final AppCompatImageView imageFourth;

  @NonNull
  public final AppCompatImageView imageFifth;

  @NonNull
  public final AppCompatImageView imageSixth;

  @NonNull
  public final AppCompatImageView imageSeventh;

  @NonNull
  public final LinearLayoutCompat layoutControls;

  /**
   * Each argument is stored in the field of the same name. The subclass chooses which mapped view
   * goes to which parameter, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ActivityChildrenGameControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageFirst, AppCompatImageView imageSecond,
      AppCompatImageView imageThird, AppCompatImageView imageFourth, AppCompatImageView imageFifth,
      AppCompatImageView imageSixth, AppCompatImageView imageSeventh,
      LinearLayoutCompat layoutControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.imageSixth = imageSixth;
    this.imageSeventh = imageSeventh;
    this.layoutControls = layoutControls;
  }
}
