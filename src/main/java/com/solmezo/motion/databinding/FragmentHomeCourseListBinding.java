/*
 * Declares the two views a home course-list layout exposes, a gesture-aware recycler view and a
 * SmartRefreshLayout, and stores them after ViewDataBinding setup. A subclass finds the views and
 * passes them in.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.custom.BetterGesturesRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

// @formatter:off
public abstract class FragmentHomeCourseListBinding extends ViewDataBinding {

    @NonNull
    public final BetterGesturesRecyclerView courseList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * localFieldCount goes to ViewDataBinding. The concrete subclass passes 0.
     */
    public FragmentHomeCourseListBinding(Object bindingComponent, View root, int localFieldCount
        , BetterGesturesRecyclerView courseList
        , SmartRefreshLayout refreshLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.courseList = courseList;
        this.refreshLayout = refreshLayout;
    }
}
// @formatter:on
