/*
 * Declares the views and the data variable of the active VIP screen's layout; a generated subclass
 * passes in the views and turns setData calls into view updates.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.DeviceInfoResultBean;

public abstract class ActivityActiveVipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final AppCompatTextView countdownView;

  @NonNull
  public final AppCompatTextView mobileView;

  @NonNull
  public final AppCompatTextView nickNameView;

  @NonNull
  public final AppCompatTextView remainingDayView;

  @NonNull
  public final AppCompatTextView remainingNumView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Holds the last value given to setData; it is null until then, and getData returns it.
   */
  @Bindable
  public DeviceInfoResultBean.DataBean mData;

  /**
   * Each argument comes from a slot in the Impl's bindings array: btnConfirm slot 8, avatarView 1,
   * nickNameView 2, remainingDayView 3, countdownView 4, mobileView 5, remainingNumView 6,
   * titleView 7. Seven of them share one type, so a reordered call still compiles.
   */
  public ActivityActiveVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnConfirm, AppCompatImageView avatarView,
      AppCompatTextView countdownView, AppCompatTextView mobileView,
      AppCompatTextView nickNameView, AppCompatTextView remainingDayView,
      AppCompatTextView remainingNumView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.avatarView = avatarView;
    this.countdownView = countdownView;
    this.mobileView = mobileView;
    this.nickNameView = nickNameView;
    this.remainingDayView = remainingDayView;
    this.remainingNumView = remainingNumView;
    this.titleView = titleView;
  }

  public abstract void setData(@Nullable DeviceInfoResultBean.DataBean data);

  @Nullable
  public DeviceInfoResultBean.DataBean getData() {
    return mData;
  }
}
