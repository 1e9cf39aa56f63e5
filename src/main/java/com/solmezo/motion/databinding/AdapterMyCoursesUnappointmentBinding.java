/*
 * Declares the views and the bindable MyCoursesBean that a concrete binding fills in. A subclass
 * constructor passes four views it has already located, and they are stored in final fields. The
 * subclass setter stores the bean that getMyCoursesBean returns.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.MyCoursesBean;

public abstract class AdapterMyCoursesUnappointmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCancelCourse;
    @NonNull
    public final AppCompatTextView tagView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView tvInvitation;
    @Bindable
    public MyCoursesBean mMyCoursesBean;


    public AdapterMyCoursesUnappointmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCancelCourse, AppCompatTextView tagView, TextView titleView, TextView tvInvitation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancelCourse = tvCancelCourse;
        this.tagView = tagView;
        this.titleView = titleView;
        this.tvInvitation = tvInvitation;
    }
    /**
     * The implementation shown assigns mMyCoursesBean before it requests a rebind, and
     * getMyCoursesBean only reads that field.
     */
    public abstract void setMyCoursesBean(@Nullable MyCoursesBean MyCoursesBean);

    @Nullable
    public MyCoursesBean getMyCoursesBean() {
        return mMyCoursesBean;
    }
}
