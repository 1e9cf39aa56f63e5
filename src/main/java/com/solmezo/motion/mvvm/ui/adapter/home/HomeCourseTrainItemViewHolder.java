/*
 * Binds one of today's training items into its layout's data-binding variable; the holder keeps no
 * state beyond what the base class holds.
 */
package com.solmezo.motion.mvvm.ui.adapter.home;

import android.view.View;

import com.solmezo.motion.databinding.AdapterHomeCourseTrainItemBinding;
import com.solmezo.motion.entity.home.TodayTrainItemBean;
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder;

import org.jetbrains.annotations.NotNull;

public final class HomeCourseTrainItemViewHolder
        extends BaseAbstractViewHolder<TodayTrainItemBean, AdapterHomeCourseTrainItemBinding> {


    public HomeCourseTrainItemViewHolder(@NotNull View parent) {
        super(parent);
    }

    @Override
    public void bind(@NotNull TodayTrainItemBean bean, int position) {
        super.bind(bean, position);
        // The binding is not executed immediately, so the views update on data binding's next
        // scheduled pass rather than during this call.
        getBinding().setTodayTrainItem(bean);
    }
}
