/*
 * Implements ViewBinding for a layout whose root is a SmartRefreshLayout; getRoot returns the
 * public rootView field as last assigned.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySelectCourseListFragmentBinding implements ViewBinding {

    @NonNull
    public SmartRefreshLayout rootView;

    @NonNull
    @Override
    public SmartRefreshLayout getRoot() {
        return rootView;
    }
}
