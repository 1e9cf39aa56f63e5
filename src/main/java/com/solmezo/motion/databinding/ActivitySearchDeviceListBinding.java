/*
 * Implements ViewBinding with a LinearLayoutCompat root; getRoot simply returns the public
 * rootView field, so that field must be set first.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ActivitySearchDeviceListBinding implements ViewBinding {

    @NonNull
    public LinearLayoutCompat rootView;

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
