/*
 * Exposes a LinearLayoutCompat as the ViewBinding root; getRoot returns whatever the public,
 * non-final rootLayout field holds when called.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ActivityTrendsReleaseBinding implements ViewBinding {
    @NonNull
    public LinearLayoutCompat rootLayout;

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

}
