/*
 * Adds no members to BaseViewModel. The constructor forwards the application, then checks it with
 * the Kotlin not-null intrinsic.
 */
package com.solmezo.motion.mvvm.viewmodel;

import android.app.Application;

import com.solmezo.motion.mvvm.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultViewModel extends BaseViewModel {
    public DefaultViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
