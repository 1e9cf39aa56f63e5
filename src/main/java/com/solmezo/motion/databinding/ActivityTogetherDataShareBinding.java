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

/**
 * Declares the share screen's views and the bindable courseShare. The subclass owns the two text
 * views it fills from the bean.
 */
public abstract class ActivityTogetherDataShareBinding extends ViewDataBinding {

    /**
     * Public and writable, but assigning it directly skips the dirty flag and the rebind. Go
     * through setCourseShare to refresh the views.
     */
    @Bindable
    public CourseShareBean courseShare;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final LinearLayoutCompat containerOne;

    @NonNull
    public final LinearLayoutCompat containerTwo;

    @NonNull
    public final LinearLayoutCompat containerThree;

    @NonNull
    public final LinearLayoutCompat containerFour;

    @NonNull
    public final LinearLayoutCompat containerFive;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView iconFive;

    /**
     * Views arrive by position. Same-typed arguments, such as the five containers or the five
     * icons, can be swapped without a compile error.
     */
    public ActivityTogetherDataShareBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour
            , LinearLayoutCompat containerOne, LinearLayoutCompat containerTwo, LinearLayoutCompat containerThree
            , LinearLayoutCompat containerFour, LinearLayoutCompat containerFive, RelativeLayout contentLayout
            , ImageView iconFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.containerFour = containerFour;
        this.containerFive = containerFive;
        this.contentLayout = contentLayout;
        this.iconFive = iconFive;
    }
    /**
     * Implementations are expected to store the bean and schedule a rebind; null is allowed.
     */
    public abstract void setCourseShare(@Nullable CourseShareBean courseShare);

}
