/*
 * Keeps nothing beyond BaseViewModel. The constructor hands over the application and afterwards
 * checks that it is not null.
 */
package com.solmezo.motion.mvvm.viewmodel.home;

import android.app.Application;

import com.solmezo.motion.mvvm.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class YouthDeviceInfoViewModel extends BaseViewModel {

    public YouthDeviceInfoViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

}
