/*
 * Exposes a RelativeLayout as the ViewBinding root; getRoot returns whatever the public, non-final
 * rootLayout field holds.
 */
package com.solmezo.motion.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityVideoPlayBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootLayout;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

}
