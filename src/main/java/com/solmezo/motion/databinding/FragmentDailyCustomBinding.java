/*
 * Declares the views and variables of the custom daily reminder editing layout: name and remark
 * inputs, repeat and tone rows, duration, voice, tone and video texts, a divider, and hour and
 * minute wheels. Six @Bindable variables, a DailyReminderEditViewModel, four popups and a
 * DailyCustomFragment.VideoPicker click proxy, are set through abstract setters that a subclass
 * defines. Each getter returns its field as it stands, which is null until something assigns it.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.mvvm.ui.activity.daily.CalendarPop;
import com.solmezo.motion.mvvm.ui.activity.daily.DailyCustomFragment;
import com.solmezo.motion.mvvm.ui.activity.daily.DurationPop;
import com.solmezo.motion.mvvm.ui.activity.daily.RecorderPop;
import com.solmezo.motion.mvvm.ui.activity.daily.ToneListPop;
import com.solmezo.motion.mvvm.viewmodel.DailyReminderEditViewModel;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public abstract class FragmentDailyCustomBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final LinearLayoutCompat repeatLayout;

  @NonNull
  public final LinearLayoutCompat toneLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView voiceText;

  @NonNull
  public final TextView toneText;

  @NonNull
  public final TextView videoText;

  @NonNull
  public final View divider;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView minuteWheel;

  /**
   * Bindable fields start null, so layout expressions and callers of the getters must cope with
   * null.
   */
  @Bindable
  public DailyReminderEditViewModel mViewModel;

  @Bindable
  public CalendarPop mCalendarPop;

  @Bindable
  public DurationPop mDurationPop;

  @Bindable
  public RecorderPop mRecorderPop;

  @Bindable
  public ToneListPop mToneListPop;

  /**
   * Click proxy typed as the VideoPicker nested in DailyCustomFragment, exposed to the layout like
   * the other variables.
   */
  @Bindable
  public DailyCustomFragment.VideoPicker mClickProxy;

  /**
   * Views arrive in the order titleText through minuteWheel; _localFieldCount tells the parent how
   * many observable fields the subclass will watch.
   */
  public FragmentDailyCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, EditText nameEdit, EditText remarkEdit,
      LinearLayoutCompat repeatLayout, LinearLayoutCompat toneLayout, TextView durationText,
      TextView voiceText, TextView toneText, TextView videoText, View divider,
      WheelView hourWheel, WheelView minuteWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.nameEdit = nameEdit;
    this.remarkEdit = remarkEdit;
    this.repeatLayout = repeatLayout;
    this.toneLayout = toneLayout;
    this.durationText = durationText;
    this.voiceText = voiceText;
    this.toneText = toneText;
    this.videoText = videoText;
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

  public abstract void setRecorderPop(@Nullable RecorderPop recorderPop);

  @Nullable
  public RecorderPop getRecorderPop() {
    return mRecorderPop;
  }

  public abstract void setToneListPop(@Nullable ToneListPop toneListPop);

  @Nullable
  public ToneListPop getToneListPop() {
    return mToneListPop;
  }

  /**
   * Like the other setters, left to the subclass; getClickProxy returns mClickProxy unchanged.
   */
  public abstract void setClickProxy(@Nullable DailyCustomFragment.VideoPicker clickProxy);

  @Nullable
  public DailyCustomFragment.VideoPicker getClickProxy() {
    return mClickProxy;
  }
}
