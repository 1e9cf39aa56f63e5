/*
 * Exposes a FrameLayout root through ViewBinding; getRoot hands back the rootLayout field
 * unchanged, so callers must set it first.
 */
package com.solmezo.motion.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityArtCustomCropBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootLayout;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
