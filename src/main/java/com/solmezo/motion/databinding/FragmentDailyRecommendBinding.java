/*
 * Declares the views and variables of the recommended daily reminder layout: a title, time and
 * repeat rows, a hint text, a divider, and hour and minute wheels. Three @Bindable variables, a
 * DailyReminderEditViewModel, a CalendarPop and a DurationPop, are set through abstract setters
 * left to a subclass, while each getter returns its field, null until assigned.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.mvvm.ui.activity.daily.CalendarPop;
import com.solmezo.motion.mvvm.ui.activity.daily.DurationPop;
import com.solmezo.motion.mvvm.viewmodel.DailyReminderEditViewModel;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public abstract class FragmentDailyRecommendBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayoutCompat timeLayout;

  @NonNull
  public final LinearLayoutCompat repeatLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View divider;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView minuteWheel;

  /**
   * Bindable fields start null, so callers of the getters must cope with null.
   */
  @Bindable
  public DailyReminderEditViewModel mViewModel;

  @Bindable
  public CalendarPop mCalendarPop;

  @Bindable
  public DurationPop mDurationPop;

  /**
   * Views arrive in the order titleText through minuteWheel; _localFieldCount tells the parent how
   * many observable fields the subclass will watch.
   */
  public FragmentDailyRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, LinearLayoutCompat timeLayout,
      LinearLayoutCompat repeatLayout, TextView hintText, View divider, WheelView hourWheel,
      WheelView minuteWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.timeLayout = timeLayout;
    this.repeatLayout = repeatLayout;
    this.hintText = hintText;
    this.divider = divider;
    this.hourWheel = hourWheel;
    this.minuteWheel = minuteWheel;
  }

  /**
   * Abstract, so the subclass decides how storing the value triggers a rebind; getViewModel only
   * reads mViewModel.
   */
  public abstract void setViewModel(@Nullable DailyReminderEditViewModel viewModel);

  @Nullable
  public DailyReminderEditViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCalendarPop(@Nullable CalendarPop calendarPop);

  @Nullable
  public CalendarPop getCalendarPop() {
    return mCalendarPop;
  }

  public abstract void setDurationPop(@Nullable DurationPop durationPop);

  @Nullable
  public DurationPop getDurationPop() {
    return mDurationPop;
  }
}
