/*
 * Abstract data-binding base for a share layout. It keeps final references to eleven views and the
 * bindable CourseShareBean that drives the layout. Subclasses find the views, pass them to the
 * constructor, and implement setCourseShare to store the bean and schedule a rebind.
 * getCourseShare reads back whatever was last stored.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.CourseShareBean;

public abstract class ActivityTogetherDataShareBinding extends ViewDataBinding {

    /**
     * Written directly by the subclass setter; it is null until a bean is set, and null is an
     * allowed value.
     */
    @Bindable
    public CourseShareBean mCourseShare;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView imgPerson;

    @NonNull
    public final ImageView imgPerson2;

    @NonNull
    public final LinearLayoutCompat llAction;

    @NonNull
    public final LinearLayoutCompat containerTwo;

    @NonNull
    public final LinearLayoutCompat llSave;

    @NonNull
    public final LinearLayoutCompat llWx;

    @NonNull
    public final LinearLayoutCompat llWxAction;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final ImageView iconFive;

    /**
     * Views must be passed in exactly this parameter order. Several parameters share a type, so a
     * swap would still compile but wire the wrong view into a field.
     */
    public ActivityTogetherDataShareBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgClose, ImageView iconTwo, ImageView imgPerson, ImageView imgPerson2
            , LinearLayoutCompat llAction, LinearLayoutCompat containerTwo, LinearLayoutCompat llSave
            , LinearLayoutCompat llWx, LinearLayoutCompat llWxAction, RelativeLayout rlContent
            , ImageView iconFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.iconTwo = iconTwo;
        this.imgPerson = imgPerson;
        this.imgPerson2 = imgPerson2;
        this.llAction = llAction;
        this.containerTwo = containerTwo;
        this.llSave = llSave;
        this.llWx = llWx;
        this.llWxAction = llWxAction;
        this.rlContent = rlContent;
        this.iconFive = iconFive;
    }
    /**
     * Implementations must store the bean in mCourseShare, or getCourseShare will not return it.
     */
    public abstract void setCourseShare(@Nullable CourseShareBean courseShare);

    @Nullable
    public CourseShareBean getCourseShare() {
        return mCourseShare;
    }

}
