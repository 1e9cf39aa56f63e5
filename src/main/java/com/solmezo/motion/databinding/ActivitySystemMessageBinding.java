/*
 * Implements ViewBinding for a LinearLayout-rooted layout; getRoot returns the public rootView
 * field, which must be set before use.
 */
package com.solmezo.motion.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySystemMessageBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
