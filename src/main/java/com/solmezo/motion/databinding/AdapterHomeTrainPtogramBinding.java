package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.home.TodayTrainingPlan;

/**
 * Base for a training plan row. Status-based visibility is applied by the implementation.
 */
public abstract class AdapterHomeTrainPtogramBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView countText;

    @Bindable
    public TodayTrainingPlan plan;

    /**
     * rootLayout is one of the inner views. The root view itself is held by the implementation as
     * leftLayout.
     */
    public AdapterHomeTrainPtogramBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat rootLayout, TextView nameText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.countText = countText;
    }

    public abstract void setPlan(@Nullable TodayTrainingPlan plan);
}
