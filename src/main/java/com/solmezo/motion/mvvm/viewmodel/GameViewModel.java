/*
 * A BaseViewModel subclass with no state of its own. The constructor passes the application up,
 * then rejects null.
 */
package com.solmezo.motion.mvvm.viewmodel;

import android.app.Application;

import com.solmezo.motion.mvvm.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Game
 */
public final class GameViewModel extends BaseViewModel {
    public GameViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
