/*
 * Exposes a LinearLayoutCompat root via ViewBinding; getRoot returns the public rootView field,
 * which must be assigned before any call.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ActivityReportUserBinding implements ViewBinding {

    @NonNull
    public LinearLayoutCompat rootView;

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
