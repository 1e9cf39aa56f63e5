/*
 * Declares the views of the home medical-care banner: a cover image, left and right
 * LinearLayoutCompat panels and a title TextView, plus a bindable course bean. The constructor
 * only stores the views it is given, and the abstract setter leaves storage and rebinding to a
 * subclass.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.home.HomeMedicalCareCourseBean;

public abstract class AdapterHomeMedicalBannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final LinearLayoutCompat leftLayout;

    @NonNull
    public final LinearLayoutCompat rightLayout;

    @NonNull
    public final TextView titleText;

    @Bindable
    public HomeMedicalCareCourseBean mMedicalCareCourse;

    public AdapterHomeMedicalBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,ImageView coverImage, LinearLayoutCompat leftLayout, LinearLayoutCompat rightLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;

        this.leftLayout = leftLayout;

        this.rightLayout = rightLayout;

        this.titleText = titleText;

    }
    public abstract void setMedicalCareCourse(@Nullable HomeMedicalCareCourseBean medicalCareCourse);

    @Nullable
    public HomeMedicalCareCourseBean getMedicalCareCourse() {
        // The getter returns null until a bean has been stored.
        return mMedicalCareCourse;
    }


}
