/*
 * Abstract base for the welcome row. The constructor stores the week-task layout, welcome text and
 * week-task view handed over by the generated subclass, and mTop holds the bound Top. Only setTop
 * is declared; no getter exists, but the field is public.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.home.Top;

public abstract class AdapterHomeCourseTopWelcomeBinding extends ViewDataBinding {

     @NonNull
    public final LinearLayoutCompat llWeekTask;

     @NonNull
    public final TextView welcomeText;

     @NonNull
    public final View weekTaskView;
    @Bindable
    public Top mTop;

    public AdapterHomeCourseTopWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
         LinearLayoutCompat llWeekTask, 
         TextView welcomeText, 
         View weekTaskView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llWeekTask = llWeekTask;
        this.welcomeText = welcomeText;
        this.weekTaskView = weekTaskView;
    }

    public abstract void setTop(@Nullable Top top);

}
