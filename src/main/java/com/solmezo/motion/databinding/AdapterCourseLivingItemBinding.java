/*
 * Base type for the living-course list item binding. It holds five views that a subclass supplies
 * through the constructor, together with the HomeCourseLivingBean that is currently bound.
 * getCourseLiving returns whatever the subclass setter last stored in mCourseLiving, and that
 * setter is also what schedules the views to update.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterCourseLivingItemBinding extends ViewDataBinding {

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llContainer;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat actionLayout;

    @NonNull
    public final android.widget.LinearLayout infoLayout;

    @NonNull
    public final android.widget.TextView beginTimeText;

    /**
     * Written by setCourseLiving in the subclass and read by its executeBindings; it is null until
     * a bean is set.
     */
    @Bindable
    public com.solmezo.motion.entity.home.HomeCourseLivingBean mCourseLiving;

    public AdapterCourseLivingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        , androidx.appcompat.widget.LinearLayoutCompat llContainer
        , androidx.appcompat.widget.LinearLayoutCompat actionLayout
        , android.widget.LinearLayout infoLayout
        , android.widget.TextView beginTimeText
    ) {
        // The local field count is passed on unchanged; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.llContainer = llContainer;
        this.actionLayout = actionLayout;
        this.infoLayout = infoLayout;
        this.beginTimeText = beginTimeText;
    }

    /**
     * The subclass must store the bean in mCourseLiving and request a rebind, or getCourseLiving
     * and the views fall out of step.
     */
    public abstract void setCourseLiving(@Nullable com.solmezo.motion.entity.home.HomeCourseLivingBean courseLiving);

    @Nullable
    public com.solmezo.motion.entity.home.HomeCourseLivingBean getCourseLiving() {
        return mCourseLiving;
    }
}
