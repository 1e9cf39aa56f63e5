/*
 * Exposes the daily reminder layout's four views as final fields set once in the constructor,
 * letting screen code reach the refresh wrapper, the list and the two containers without id
 * lookups.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Daily reminder list, with the no-device header and the empty content layouts.
 */
public abstract class ActivityDailyReminderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * A refresh container from outside androidx; its type must match the layout or the cast in the
   * mapping subclass fails.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView reminderList;

  protected ActivityDailyReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout,
      LinearLayout headerLayout,
      SmartRefreshLayout refreshLayout,
      RecyclerView reminderList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.refreshLayout = refreshLayout;
    this.reminderList = reminderList;
  }
}
