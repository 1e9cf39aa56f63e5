package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.home.HomeCourseBean;

/**
 * Holds four views and the bindable mCourse. Subclasses must pass the views in constructor
 * order (imageView, ivCollection, llItem, bottomLayout), since views of the same type would be
 * accepted in the wrong slots without error.
 */
public abstract class AdapterCourseGridItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final AppCompatImageView ivCollection;
    @NonNull
    public final LinearLayoutCompat llItem;
    @NonNull
    public final LinearLayoutCompat bottomLayout;
    @Bindable
    public HomeCourseBean mCourse;

    public AdapterCourseGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, AppCompatImageView ivCollection, LinearLayoutCompat llItem
        , LinearLayoutCompat bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.ivCollection = ivCollection;
        this.llItem = llItem;
        this.bottomLayout = bottomLayout;
    }
    public abstract void setCourse(@Nullable HomeCourseBean courseBean);

    @Nullable
    public HomeCourseBean getCourse() {
        return mCourse;
    }
}
