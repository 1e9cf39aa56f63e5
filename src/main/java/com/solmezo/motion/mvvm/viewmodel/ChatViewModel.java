/*
 * A bare BaseViewModel subclass whose constructor forwards the application and then fails if it
 * was null.
 */
package com.solmezo.motion.mvvm.viewmodel;

import android.app.Application;

import com.solmezo.motion.mvvm.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Chat
 */
public final class ChatViewModel extends BaseViewModel {
    public ChatViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
