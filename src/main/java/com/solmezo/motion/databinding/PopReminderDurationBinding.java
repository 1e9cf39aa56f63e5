/*
 * Exposes the title text and wheel view of the reminder-duration pop and supplies static factories
 * over R.layout.pop_reminder_duration. The inflate overloads create a new view tree, optionally
 * inside a parent, while bind wraps a view already inflated from that layout. Overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads.
 * Those pass the component to the ViewDataBinding helper.
 */
package com.solmezo.motion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.solmezo.motion.R;

/**
 * Reminder duration pop: a wheel of durations and the confirm title.
 */
public abstract class PopReminderDurationBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final WheelView wheelView;

  /**
   * Both fields are final and set once here from the subclass's casts. Their non-null annotation
   * relies on the layout holding both the title_text and wheel_view ids.
   */
  protected PopReminderDurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.wheelView = wheelView;
  }

  @NonNull
  public static PopReminderDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The tree is inflated against the given parent, so the root's layout params come from it.
    // With attachToRoot true, the root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopReminderDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopReminderDurationBinding>inflateInternal(inflater, R.layout.pop_reminder_duration, root, attachToRoot, component);
  }

  @NonNull
  public static PopReminderDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopReminderDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopReminderDurationBinding>inflateInternal(inflater, R.layout.pop_reminder_duration, null, false, component);
  }

  public static PopReminderDurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopReminderDurationBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopReminderDurationBinding)bind(component, view, R.layout.pop_reminder_duration);
  }
}
