/*
 * Declares the Banner view and the bindable HomeCourseListItemBean of a home course banner row.
 * The subclass implements setListItem to store the item and schedule a rebind.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.home.HomeCourseListItemBean;
import com.youth.banner.Banner;

public abstract class AdapterHomeCourseBannerBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    /**
     * Holds the last item passed to setListItem; null until one is set.
     */
    @Bindable
    public HomeCourseListItemBean mListItem;

    public AdapterHomeCourseBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }

    public abstract void setListItem(@Nullable HomeCourseListItemBean listItem);
}
