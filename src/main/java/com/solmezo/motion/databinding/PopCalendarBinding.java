/*
 * Holds typed references to the calendar pop's views and provides static ways to create it. The
 * inflate overloads inflate R.layout.pop_calendar, and the bind overloads wrap an already inflated
 * view. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads that take one explicitly. Those then call ViewDataBinding's inflateInternal
 * or bind.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.solmezo.motion.R;

/**
 * Calendar pop: month or year stepping over the calendar, and the confirm button.
 */
public abstract class PopCalendarBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final View monthIndicator;

  @NonNull
  public final LinearLayout monthTab;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthUnit;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearUnit;

  @NonNull
  public final View yearIndicator;

  @NonNull
  public final LinearLayout yearTab;

  /**
   * Views arrive by position only, so this parameter order must match what the subclass passes.
   */
  protected PopCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm,
      CalendarView calendarView,
      ImageView ivNext,
      ImageView ivPrevious,
      View monthIndicator,
      LinearLayout monthTab,
      TextView tvMonth,
      TextView tvMonthUnit,
      TextView tvYear,
      TextView tvYearUnit,
      View yearIndicator,
      LinearLayout yearTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.calendarView = calendarView;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.monthIndicator = monthIndicator;
    this.monthTab = monthTab;
    this.tvMonth = tvMonth;
    this.tvMonthUnit = tvMonthUnit;
    this.tvYear = tvYear;
    this.tvYearUnit = tvYearUnit;
    this.yearIndicator = yearIndicator;
    this.yearTab = yearTab;
  }

  @NonNull
  public static PopCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.pop_calendar with the given component, and the result is typed to this
    // binding.
    return ViewDataBinding.<PopCalendarBinding>inflateInternal(inflater, R.layout.pop_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static PopCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is created unattached and without parent layout parameters.
    return ViewDataBinding.<PopCalendarBinding>inflateInternal(inflater, R.layout.pop_calendar, null, false, component);
  }

  public static PopCalendarBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the pop_calendar layout id, so the view is bound as that layout, and the result is
    // cast to this type.
    return (PopCalendarBinding)bind(component, view, R.layout.pop_calendar);
  }
}
