/*
 * A BaseViewModel subclass with no state of its own. The constructor passes the application up and
 * then rejects null.
 */
package com.solmezo.motion.mvvm.viewmodel.home;

import android.app.Application;

import com.solmezo.motion.mvvm.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class HomeIMMessageViewModel extends BaseViewModel {
    public HomeIMMessageViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

}
