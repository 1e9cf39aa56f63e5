/*
 * Wraps the RelativeLayout root for the ViewBinding interface; getRoot returns whatever rootLayout
 * currently holds.
 */
package com.solmezo.motion.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityBaseBinding implements ViewBinding {
    
    @NonNull
    public RelativeLayout rootLayout;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
