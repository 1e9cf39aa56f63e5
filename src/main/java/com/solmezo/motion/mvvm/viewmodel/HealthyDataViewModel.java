/*
 * Keeps no fields or logic of its own. The constructor gives the application to BaseViewModel and
 * then checks that it is not null.
 */
package com.solmezo.motion.mvvm.viewmodel;

import android.app.Application;

import com.solmezo.motion.mvvm.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * 健康数据
 */
public final class HealthyDataViewModel extends BaseViewModel {
    public HealthyDataViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

}
