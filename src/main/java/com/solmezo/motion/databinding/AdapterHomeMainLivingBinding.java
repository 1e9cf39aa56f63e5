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

/**
 * Base binding for the live-course row: left and right panels, a ViewPager2, a tag layout and a
 * title.
 */
public abstract class AdapterHomeMainLivingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat leftPanel;

    @NonNull
    public final LinearLayoutCompat rightPanel;

    @NonNull
    public final ViewPager2 livingPager;

    @NonNull
    public final RelativeLayout tagLayout;

    @NonNull
    public final TextView titleText;

    @Bindable
    public HomeCourseLivingBean mCourseLiving;

    /**
     * The implementation fills these parameters from binding slots 3, 0, 4, 1 and 2. The right
     * panel is the root.
     */
    public AdapterHomeMainLivingBinding(Object _bindingComponent, View _root, int _localFieldCount,LinearLayoutCompat leftPanel, LinearLayoutCompat rightPanel, ViewPager2 livingPager, RelativeLayout tagLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftPanel = leftPanel;

        this.rightPanel = rightPanel;

        this.livingPager = livingPager;

        this.tagLayout = tagLayout;

        this.titleText = titleText;

    }
    /**
     * Accepts null. The implementation only stores the value.
     */
    public abstract void setCourseLiving(@Nullable HomeCourseLivingBean courseLiving);


}
