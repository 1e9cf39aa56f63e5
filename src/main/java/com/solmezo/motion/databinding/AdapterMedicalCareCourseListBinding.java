/*
 * Declares the abstract binding for a course-list item that shows a SelectCourseListEntity. It
 * keeps five final view references from the constructor and holds the bound entity in mCourse.
 * setCourse is left to subclasses. getCourse returns whatever was last stored, possibly null.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.SelectCourseListEntity;
import com.lihang.ShadowLayout;

public abstract class AdapterMedicalCareCourseListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ShadowLayout itemShadowLayout;

    @NonNull
    public final AppCompatImageView ivCollection;

    @NonNull
    public final LinearLayoutCompat infoLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @Bindable
    public SelectCourseListEntity mCourse;

    /**
     * Only stores the five views. _localFieldCount goes to ViewDataBinding, which uses it to size
     * the set of observable fields it can track.
     */
    public AdapterMedicalCareCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, ShadowLayout itemShadowLayout, AppCompatImageView ivCollection, LinearLayoutCompat infoLayout, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.itemShadowLayout = itemShadowLayout;
        this.ivCollection = ivCollection;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
    }

    /**
     * Subclasses decide how the entity is stored and bound. The only contract here is that
     * getCourse returns mCourse.
     */
    public abstract void setCourse(@Nullable SelectCourseListEntity course);

    @Nullable
    public SelectCourseListEntity getCourse() {
        return mCourse;
    }
}
