/*
 * Implements ViewBinding for a layout rooted in a LinearLayout; getRoot returns the public
 * rootView field as last assigned.
 */
package com.solmezo.motion.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityRecommendTeacherBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
