/*
 * Keeps no state of its own. The constructor passes the application up to BaseViewModel and then
 * applies a not-null check to it.
 */
package com.solmezo.motion.mvvm.viewmodel;

import android.app.Application;

import com.solmezo.motion.mvvm.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * 合作商售卖
 */
public final class CooperationSellViewModel extends BaseViewModel {
    public CooperationSellViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

}
