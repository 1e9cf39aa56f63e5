/*
 * Declares the abstract binding for a recommended course card with video. It holds six final view
 * references and the bound HomeRecommendCourseBean in mCourse. setCourse is left to the subclass,
 * which stores the bean and schedules the rebind that fills these views.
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

import com.solmezo.motion.entity.home.HomeRecommendCourseBean;
import com.solmezo.motion.mvvm.customView.CustomVideoPlayer;

public abstract class AdapterHomeRecommendVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final RelativeLayout rlVideoParent;

    @NonNull
    public final TextView tagsText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CustomVideoPlayer videoPlayer;

    /**
     * Set only through setCourse and returned unchanged by getCourse, so it may be null.
     */
    @Bindable
    public HomeRecommendCourseBean mCourse;

    /**
     * Stores the six views in parameter order. The subclass passes them in from mapped slots 2, 0,
     * 6, 5, 4 and 1.
     */
    public AdapterHomeRecommendVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, LinearLayoutCompat container, RelativeLayout rlVideoParent, TextView tagsText, TextView titleText, CustomVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.container = container;
        this.rlVideoParent = rlVideoParent;
        this.tagsText = tagsText;
        this.titleText = titleText;
        this.videoPlayer = videoPlayer;
    }

    /**
     * In AdapterHomeRecommendVideoBindingImpl this raises dirty bit 0x1, notifies property id 1
     * and requests a rebind.
     */
    public abstract void setCourse(@Nullable HomeRecommendCourseBean course);

    @Nullable
    public HomeRecommendCourseBean getCourse() {
        return mCourse;
    }
}
