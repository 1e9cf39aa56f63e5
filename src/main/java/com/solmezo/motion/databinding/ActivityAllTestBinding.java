/*
 * Exposes a ConstraintLayout root through ViewBinding; getRoot returns the rootLayout field as is,
 * so it must be assigned first.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityAllTestBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootLayout;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
