/*
 * Holds nothing beyond what BaseViewModel provides. The constructor forwards the application, then
 * throws if it is null.
 */
package com.solmezo.motion.mvvm.viewmodel;

import android.app.Application;

import com.solmezo.motion.mvvm.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * 每日提醒
 */
public final class DailyReminderViewModel extends BaseViewModel {
    public DailyReminderViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
