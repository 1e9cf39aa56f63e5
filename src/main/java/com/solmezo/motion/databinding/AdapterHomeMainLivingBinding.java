/*
 * Declares the views of the home living-course block: two LinearLayoutCompat panels, a ViewPager2,
 * a tag RelativeLayout and a title TextView, plus a bindable living-course bean. The constructor
 * only stores the views it is given.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solmezo.motion.entity.home.HomeCourseLivingBean;

public abstract class AdapterHomeMainLivingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat llGoLive;

    @NonNull
    public final LinearLayoutCompat livingContainer;

    @NonNull
    public final ViewPager2 rvLiving;

    @NonNull
    public final RelativeLayout tagLayout;

    @NonNull
    public final TextView titleText;

    @Bindable
    public HomeCourseLivingBean mCourseLiving;

    public AdapterHomeMainLivingBinding(Object _bindingComponent, View _root, int _localFieldCount,LinearLayoutCompat llGoLive, LinearLayoutCompat livingContainer, ViewPager2 rvLiving, RelativeLayout tagLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llGoLive = llGoLive;

        this.livingContainer = livingContainer;

        this.rvLiving = rvLiving;

        this.tagLayout = tagLayout;

        this.titleText = titleText;

    }
    /**
     * Despite its name, the setter stores its argument in mCourseLiving.
     */
    public abstract void setLivingBean(@Nullable HomeCourseLivingBean courseLiving);


}
