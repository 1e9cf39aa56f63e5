package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.home.Top;

/**
 * Base binding for the top welcome block. mTop holds the bean whose task and welcome fields fill
 * the row.
 */
public abstract class AdapterHomeCourseTopWelcomeBinding extends ViewDataBinding {

     @NonNull
    public final LinearLayoutCompat rootLayout;

     @NonNull
    public final TextView welcomeText;

     @NonNull
    public final View divider;
    @Bindable
    public Top mTop;

    public AdapterHomeCourseTopWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
         LinearLayoutCompat rootLayout, 
         TextView welcomeText, 
         View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.welcomeText = welcomeText;
        this.divider = divider;
    }

    /**
     * Implementations store the bean, mark it dirty and request a rebind. Null is allowed.
     */
    public abstract void setTop(@Nullable Top top);

}
