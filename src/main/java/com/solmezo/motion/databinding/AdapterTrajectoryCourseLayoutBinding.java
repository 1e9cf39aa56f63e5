/*
 * Declares the six views of a trajectory course row and the bindable SportsTrajectoryBean. The
 * views are an icon, a container, a content layout, and title, time and description texts. A
 * concrete subclass locates the views and passes them to the constructor here. It also implements
 * setSportsTrajectory, and getSportsTrajectory returns the bean that setter stores.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.SportsTrajectoryBean;

public abstract class AdapterTrajectoryCourseLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final LinearLayoutCompat containerLayout;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView descriptionView;
    @Bindable
    public SportsTrajectoryBean mSportsTrajectory;


    /**
     * Each view argument is stored in the field of the same name, so the caller's argument order
     * decides which view each field holds. _localFieldCount is forwarded to ViewDataBinding and
     * sets how many observed objects the subclass may register.
     */
    public AdapterTrajectoryCourseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconView, LinearLayoutCompat containerLayout, RelativeLayout rlContent
        , TextView titleView, TextView timeView, TextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.rlContent = rlContent;
        this.titleView = titleView;
        this.timeView = timeView;
        this.descriptionView = descriptionView;
    }
    public abstract void setSportsTrajectory(@Nullable SportsTrajectoryBean SportsTrajectory);

    @Nullable
    public SportsTrajectoryBean getSportsTrajectory() {
        return mSportsTrajectory;
    }
}
