/*
 * Adds nothing to BaseViewModel. The constructor forwards the application and afterwards fails
 * when the application is null.
 */
package com.solmezo.motion.mvvm.viewmodel;

import android.app.Application;

import com.solmezo.motion.mvvm.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * MyReserve
 */
public final class MyReserveViewModel extends BaseViewModel {
    public MyReserveViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
