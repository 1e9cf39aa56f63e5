/*
 * A view binding for the course tag layout, whose getRoot returns the rootLayout field exactly as
 * it is set.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class AdapterCourseTagLayoutBinding implements ViewBinding {

    @NonNull
    public LinearLayoutCompat rootLayout;

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }
}
