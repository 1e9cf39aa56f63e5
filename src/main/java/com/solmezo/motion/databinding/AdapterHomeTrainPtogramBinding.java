/*
 * Declares the abstract binding for today's training-plan item. It keeps three inner views and the
 * current TodayTrainingPlan in mPlan. setPlan is left to the subclass, which stores the plan and
 * schedules the rebind that sets view visibility from its status.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.home.TodayTrainingPlan;

public abstract class AdapterHomeTrainPtogramBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat llNoTrain;

    @NonNull
    public final TextView tvAddTrain;

    @NonNull
    public final TextView countText;

    /**
     * Written only by setPlan and returned as is by getPlan, so it may be null.
     */
    @Bindable
    public TodayTrainingPlan mPlan;

    /**
     * llNoTrain is one of the inner views. The root view itself is held by the implementation as
     * leftLayout.
     */
    public AdapterHomeTrainPtogramBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat llNoTrain, TextView tvAddTrain, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llNoTrain = llNoTrain;
        this.tvAddTrain = tvAddTrain;
        this.countText = countText;
    }

    /**
     * In AdapterHomeTrainPtogramBindingImpl this raises dirty bit 0x1, notifies property id 1 and
     * requests a rebind.
     */
    public abstract void setPlan(@Nullable TodayTrainingPlan plan);

    @Nullable
    public TodayTrainingPlan getPlan() {
        return mPlan;
    }
}
