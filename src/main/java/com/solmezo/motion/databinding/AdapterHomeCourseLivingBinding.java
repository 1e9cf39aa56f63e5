/*
 * Abstract base for the living-course row. The constructor stores four views handed over by the
 * generated subclass, and the bound bean sits in mLivingBean, the only bindable field.
 * setLivingBean is left to the subclass, which writes the field and schedules a rebind, while
 * getLivingBean only returns it and gives null until a bean is set.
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

public abstract class AdapterHomeCourseLivingBinding extends ViewDataBinding {

     @NonNull
    public final LinearLayoutCompat rootLayout;

     @NonNull
    public final ViewPager2 viewPager;

     @NonNull
    public final RelativeLayout rlTitle;

     @NonNull
    public final TextView titleText;
    @Bindable
    public HomeCourseLivingBean mLivingBean;

    public AdapterHomeCourseLivingBinding(Object _bindingComponent, View _root, int _localFieldCount,
         LinearLayoutCompat rootLayout, 
         ViewPager2 viewPager, 
         RelativeLayout rlTitle, 
         TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.rlTitle = rlTitle;
        this.titleText = titleText;
    }

    public abstract void setLivingBean(@Nullable HomeCourseLivingBean livingBean);

    @Nullable
    public HomeCourseLivingBean getLivingBean() {
        return mLivingBean;
    }

}
