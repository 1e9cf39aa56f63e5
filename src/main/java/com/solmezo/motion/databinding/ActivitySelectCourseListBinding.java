/*
 * Exposes a LinearLayoutCompat root through ViewBinding; getRoot returns the public rootView
 * field, which callers must assign before use.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ActivitySelectCourseListBinding implements ViewBinding {

    @NonNull
    public LinearLayoutCompat rootView;

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
