/*
 * Declares the views and the bindable course item for a vertical course-list row: a ShadowLayout
 * and a RecyclerView handed to the constructor, plus an abstract setter that the Impl class
 * implements.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.entity.home.HomeCourseListItemBean;
import com.lihang.ShadowLayout;

public abstract class AdapterHomeCourseVerticalTextBinding extends ViewDataBinding {
    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public HomeCourseListItemBean mCourseListItem;

    /**
     * The local field count passes to ViewDataBinding unchanged, and both views are stored as
     * given.
     */
    public AdapterHomeCourseVerticalTextBinding(Object _bindingComponent, View _root, int _localFieldCount,ShadowLayout shadowLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shadowLayout = shadowLayout;

        this.recyclerView = recyclerView;

    }
    public abstract void setCourseListItem(@Nullable HomeCourseListItemBean courseListItem);


}
