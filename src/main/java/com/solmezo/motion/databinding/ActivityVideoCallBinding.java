/*
 * Holds typed references to a nested LoadNoDataBinding, a FrameLayout, a GuideView, a RecyclerView
 * and a SmartRefreshLayout on top of ViewDataBinding. A subclass supplies all five through the
 * constructor, and each final field is assigned once there, so callers reach these parts without
 * view lookups.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.custom.GuideView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityVideoCallBinding extends ViewDataBinding {
    /**
     * A child binding object rather than a View; callers reach the included layout's views through
     * it.
     */
    @NonNull
    public final LoadNoDataBinding loadNoData;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final GuideView guideView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * @param bindingComponent [DataBindingComponent]
     * @param view The root of the layout.
     * @param loadNoData [LoadNoDataBinding]
     * @param frameLayout [FrameLayout]
     * @param guideView [GuideView]
     * @param recyclerView [RecyclerView]
     * @param refreshLayout [SmartRefreshLayout]
     */
    public ActivityVideoCallBinding(Object bindingComponent, View view, int localFieldCount,
            LoadNoDataBinding loadNoData, FrameLayout frameLayout, GuideView guideView,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        // None of the five reference parameters is annotated @NonNull, so a null argument is
        // stored as given.
        super(bindingComponent, view, localFieldCount);
        this.loadNoData = loadNoData;
        this.frameLayout = frameLayout;
        this.guideView = guideView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
