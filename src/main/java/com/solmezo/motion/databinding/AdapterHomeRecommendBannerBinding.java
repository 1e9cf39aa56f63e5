package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.home.HomeRecommendCourseBean;

/**
 * Base for a recommended course banner. Only the llLayout is exposed here, and the cover view is
 * held by the implementation.
 */
public abstract class AdapterHomeRecommendBannerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat llLayout;

    @Bindable
    public HomeRecommendCourseBean mCourse;

    public AdapterHomeRecommendBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat llLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLayout = llLayout;
    }

    public abstract void setCourse(@Nullable HomeRecommendCourseBean course);

    @Nullable
    public HomeRecommendCourseBean getCourse() {
        return mCourse;
    }
}
