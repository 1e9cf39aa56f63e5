package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.home.TodayTrainItemBean;

/**
 * Base binding for one today-training item. It exposes the icon, container, item layout, title and
 * info text so callers can reach them directly.
 */
public abstract class AdapterHomeCourseTrainItemBinding extends ViewDataBinding {

     @NonNull
    public final AppCompatImageView icon;

     @NonNull
    public final LinearLayoutCompat container;

     @NonNull
    public final RelativeLayout itemLayout;

     @NonNull
    public final TextView titleText;

     @NonNull
    public final TextView infoText;
    @Bindable
    public TodayTrainItemBean mTodayTrainItem;

    /**
     * The views arrive already cast from the bindings array. The order of these parameters must
     * match the order used by the implementation.
     */
    public AdapterHomeCourseTrainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
         AppCompatImageView icon, 
         LinearLayoutCompat container, 
         RelativeLayout itemLayout, 
         TextView titleText, 
         TextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.itemLayout = itemLayout;
        this.titleText = titleText;
        this.infoText = infoText;
    }

    /**
     * Implementations store the item and request a rebind. Null is allowed.
     */
    public abstract void setTodayTrainItem(@Nullable TodayTrainItemBean todayTrainItem);

}
