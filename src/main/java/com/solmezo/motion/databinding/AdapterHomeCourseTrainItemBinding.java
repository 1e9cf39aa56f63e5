/*
 * Abstract base for a today-training item. Its constructor forwards the binding component, root
 * and field count to ViewDataBinding, then stores the five views a generated subclass passes in.
 * The bound item lives in the public bindable field mTodayTrainItem. setTodayTrainItem is left
 * abstract and no getter is declared.
 */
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
 * Base binding for one today-training item. It exposes the ivCollection, container, item layout, title and
 * info text so callers can reach them directly.
 */
public abstract class AdapterHomeCourseTrainItemBinding extends ViewDataBinding {

     @NonNull
    public final AppCompatImageView ivCollection;

     @NonNull
    public final LinearLayoutCompat container;

     @NonNull
    public final RelativeLayout rlItem;

     @NonNull
    public final TextView titleText;

     @NonNull
    public final TextView infoText;
    @Bindable
    public TodayTrainItemBean mTodayTrainItem;

    /**
     * The parameter order decides which view becomes which field, so a subclass must pass
     * ivCollection, container, rlItem, titleText and infoText in that order.
     */
    public AdapterHomeCourseTrainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
         AppCompatImageView ivCollection, 
         LinearLayoutCompat container, 
         RelativeLayout rlItem, 
         TextView titleText, 
         TextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCollection = ivCollection;
        this.container = container;
        this.rlItem = rlItem;
        this.titleText = titleText;
        this.infoText = infoText;
    }

    public abstract void setTodayTrainItem(@Nullable TodayTrainItemBean todayTrainItem);

}
