/*
 * Abstract holder that the generated implementation extends. Its constructor stores the two views
 * the subclass passes in, and setTitleBean is left to that subclass, which writes mTitleBean and
 * schedules a rebind. getTitleBean only returns the field, so it gives null until a bean has been
 * set.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.home.HomeCourseTitleBean;

/**
 * Base binding for a course section title row. It exposes icon and tvAll, and mTitleBean holds
 * the bound bean.
 */
public abstract class AdapterHomeCourseItemTitleBinding extends ViewDataBinding {

     @NonNull
    public final ImageView icon;

     @NonNull
    public final TextView tvAll;
    @Bindable
    public HomeCourseTitleBean mTitleBean;

    public AdapterHomeCourseItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ImageView icon, 
         TextView tvAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.tvAll = tvAll;
    }

    public abstract void setTitleBean(@Nullable HomeCourseTitleBean titleBean);

    @Nullable
    public HomeCourseTitleBean getTitleBean() {
        return mTitleBean;
    }

}
