/*
 * Base type for a vertical course item binding. It holds the icon, the collection icon and two
 * layouts, together with the HomeCourseBean that is currently bound. A subclass passes these four
 * views in through the constructor and implements setCourse, which should store the bean in
 * mCourse so that getCourse returns it.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterCourseVerticalTextLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCollection;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat leftLayout;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llItem;

    /**
     * Marked bindable so that property changes on it can be reported; it stays null until
     * setCourse stores a bean.
     */
    @Bindable
    public com.solmezo.motion.entity.home.HomeCourseBean mCourse;

    public AdapterCourseVerticalTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconImage
        , androidx.appcompat.widget.AppCompatImageView ivCollection
        , androidx.appcompat.widget.LinearLayoutCompat leftLayout
        , androidx.appcompat.widget.LinearLayoutCompat llItem
    ) {
        // The local field count goes straight to ViewDataBinding before the four view references
        // are kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.ivCollection = ivCollection;
        this.leftLayout = leftLayout;
        this.llItem = llItem;
    }

    public abstract void setCourse(@Nullable com.solmezo.motion.entity.home.HomeCourseBean course);

    @Nullable
    public com.solmezo.motion.entity.home.HomeCourseBean getCourse() {
        return mCourse;
    }
}
