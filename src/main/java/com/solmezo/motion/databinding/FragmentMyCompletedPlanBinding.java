/*
 * Offers the layout's FrameLayout through ViewBinding.getRoot, which reads the public root field.
 */
package com.solmezo.motion.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMyCompletedPlanBinding implements ViewBinding {
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public FrameLayout root;
}
