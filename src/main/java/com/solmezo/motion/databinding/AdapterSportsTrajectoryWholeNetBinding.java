/*
 * Stores the two views handed to the constructor in final fields and keeps the bound trajectory
 * bean in mSportsTrajectory. getSportsTrajectory returns that bean as is, and it is null until the
 * setter runs.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.SportsTrajectoryBean;

/**
 * Base class for a trajectory row. A subclass supplies ivTogether and llLayout from its
 * bindings array and binds mSportsTrajectory.
 */
public abstract class AdapterSportsTrajectoryWholeNetBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivTogether;
    @NonNull
    public final LinearLayoutCompat llLayout;
    @Bindable
    public SportsTrajectoryBean mSportsTrajectory;


    public AdapterSportsTrajectoryWholeNetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivTogether, LinearLayoutCompat llLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTogether = ivTogether;
        this.llLayout = llLayout;
    }
    /**
     * The implementation shown writes mSportsTrajectory before it requests a rebind, so
     * getSportsTrajectory returns the new bean at once.
     */
    public abstract void setSportsTrajectory(@Nullable SportsTrajectoryBean SportsTrajectory);

    @Nullable
    public SportsTrajectoryBean getSportsTrajectory() {
        return mSportsTrajectory;
    }
}
