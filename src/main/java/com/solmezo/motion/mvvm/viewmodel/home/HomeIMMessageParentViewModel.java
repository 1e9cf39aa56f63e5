/*
 * Adds no members to BaseViewModel. The constructor forwards the application, then fails if it is
 * null.
 */
package com.solmezo.motion.mvvm.viewmodel.home;

import android.app.Application;

import com.solmezo.motion.mvvm.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class HomeIMMessageParentViewModel extends BaseViewModel {
    public HomeIMMessageParentViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
