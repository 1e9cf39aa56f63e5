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
 * Holds four views and the bindable mCourseBean. Subclasses must pass the views in constructor
 * order (imageView, iconView, topLayout, bottomLayout), since views of the same type would be
 * accepted in the wrong slots without error.
 */
public abstract class AdapterCourseGridItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final LinearLayoutCompat topLayout;
    @NonNull
    public final LinearLayoutCompat bottomLayout;
    @Bindable
    public HomeCourseBean mCourseBean;

    public AdapterCourseGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, AppCompatImageView iconView, LinearLayoutCompat topLayout
        , LinearLayoutCompat bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.iconView = iconView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
    }
    public abstract void setCourseBean(@Nullable HomeCourseBean courseBean);
}
