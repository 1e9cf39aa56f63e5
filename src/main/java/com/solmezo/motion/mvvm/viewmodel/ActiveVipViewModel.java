/*
 * Holds no state of its own: the constructor passes the application to BaseViewModel and then
 * checks that it is not null.
 */
package com.solmezo.motion.mvvm.viewmodel;

import android.app.Application;

import com.solmezo.motion.mvvm.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * 开通VIP
 */
public final class ActiveVipViewModel extends BaseViewModel {
    public ActiveVipViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

}
