/*
 * Declares the abstract binding for a medical-care course item. It holds seven final view
 * references, fixed in the constructor, and the bound HomeMedicalCareCourseBean in mCourse.
 * Storing the course and rebinding are left to setCourse in the subclass.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.home.HomeMedicalCareCourseBean;
import com.solmezo.motion.mvvm.customView.CustomVideoPlayer;

public abstract class AdapterHomeMedicalCareBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView collectIcon;

    @NonNull
    public final LinearLayoutCompat actionLayout;

    @NonNull
    public final LinearLayoutCompat infoLayout;

    @NonNull
    public final RelativeLayout rlVideoParent;

    @NonNull
    public final TextView title;

    @NonNull
    public final CustomVideoPlayer videoPlayer;

    /**
     * Written only through setCourse. getCourse returns it as last stored, which may be null.
     */
    @Bindable
    public HomeMedicalCareCourseBean mCourse;

    /**
     * Only stores each view. _localFieldCount is passed on to ViewDataBinding, which uses it to
     * size the set of observable fields it can track.
     */
    public AdapterHomeMedicalCareBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, ImageView collectIcon, LinearLayoutCompat actionLayout, LinearLayoutCompat infoLayout, RelativeLayout rlVideoParent, TextView title, CustomVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.collectIcon = collectIcon;
        this.actionLayout = actionLayout;
        this.infoLayout = infoLayout;
        this.rlVideoParent = rlVideoParent;
        this.title = title;
        this.videoPlayer = videoPlayer;
    }

    /**
     * The implementation stores the course, raises a dirty bit and schedules executeBindings,
     * which refreshes the views.
     */
    public abstract void setCourse(@Nullable HomeMedicalCareCourseBean course);

    @Nullable
    public HomeMedicalCareCourseBean getCourse() {
        return mCourse;
    }
}
