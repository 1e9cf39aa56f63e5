/*
 * Exposes a FrameLayout root through ViewBinding; getRoot returns the public rootView field as
 * last assigned.
 */
package com.solmezo.motion.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityStoreBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
