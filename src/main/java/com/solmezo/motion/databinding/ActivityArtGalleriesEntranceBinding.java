/*
 * Exposes the inflated FrameLayout root through the ViewBinding interface; getRoot returns
 * rootView exactly as assigned.
 */
package com.solmezo.motion.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityArtGalleriesEntranceBinding implements ViewBinding {
    
    @NonNull
    public FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
