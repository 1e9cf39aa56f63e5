/*
 * A BaseViewModel subclass without members. The constructor forwards the application and then
 * checks that it is not null.
 */
package com.solmezo.motion.mvvm.viewmodel;

import android.app.Application;

import com.solmezo.motion.mvvm.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class YouthScanViewModel extends BaseViewModel {
    public YouthScanViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
