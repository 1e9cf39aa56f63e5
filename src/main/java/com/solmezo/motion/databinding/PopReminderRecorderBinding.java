/*
 * Exposes seven views of the reminder-recorder pop, among them the app's EaseVoiceRecorderView,
 * and supplies static factories over R.layout.pop_reminder_recorder. The inflate overloads build a
 * new tree with or without a parent, and bind attaches to a view already inflated from the layout.
 * Each non-deprecated overload fills in DataBindingUtil.getDefaultComponent() and delegates to its
 * deprecated twin. That twin calls the ViewDataBinding helper.
 */
package com.solmezo.motion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.R;
import com.solmezo.motion.mvvm.ui.activity.daily.EaseVoiceRecorderView;

/**
 * Reminder recorder pop: hold to record, then confirm or record again.
 */
public abstract class PopReminderRecorderBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView recordButton;

  @NonNull
  public final TextView recordTip;

  @NonNull
  public final LinearLayout recordedLayout;

  @NonNull
  public final TextView recordedTip;

  @NonNull
  public final EaseVoiceRecorderView recorderView;

  @NonNull
  public final TextView rerecordButton;

  /**
   * Arguments arrive in slot order from the subclass, confirm button first and rerecord button
   * last. Five of them are TextViews, so reordering parameters without the matching casts would
   * silently put views in the wrong fields.
   */
  protected PopReminderRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmButton,
      TextView recordButton,
      TextView recordTip,
      LinearLayout recordedLayout,
      TextView recordedTip,
      EaseVoiceRecorderView recorderView,
      TextView rerecordButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.recordButton = recordButton;
    this.recordTip = recordTip;
    this.recordedLayout = recordedLayout;
    this.recordedTip = recordedTip;
    this.recorderView = recorderView;
    this.rerecordButton = rerecordButton;
  }

  @NonNull
  public static PopReminderRecorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopReminderRecorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. A null root leaves nothing to
    // attach to, so the view comes back unattached.
    return ViewDataBinding.<PopReminderRecorderBinding>inflateInternal(inflater, R.layout.pop_reminder_recorder, root, attachToRoot, component);
  }

  @NonNull
  public static PopReminderRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopReminderRecorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopReminderRecorderBinding>inflateInternal(inflater, R.layout.pop_reminder_recorder, null, false, component);
  }

  public static PopReminderRecorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopReminderRecorderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding produced for this view under this layout id to be a
    // PopReminderRecorderBinding.
    return (PopReminderRecorderBinding)bind(component, view, R.layout.pop_reminder_recorder);
  }
}
