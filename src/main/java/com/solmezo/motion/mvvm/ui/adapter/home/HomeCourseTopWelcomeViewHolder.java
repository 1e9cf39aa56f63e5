/*
 * Binds a Top bean straight into its layout's data-binding variable; the holder keeps no state and
 * adds no views of its own.
 */
package com.solmezo.motion.mvvm.ui.adapter.home;

import android.view.View;

import com.solmezo.motion.databinding.AdapterHomeCourseTopWelcomeBinding;
import com.solmezo.motion.entity.home.Top;
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder;

import org.jetbrains.annotations.NotNull;

public final class HomeCourseTopWelcomeViewHolder
        extends BaseAbstractViewHolder<Top, AdapterHomeCourseTopWelcomeBinding> {


    public HomeCourseTopWelcomeViewHolder(@NotNull View parent) {
        super(parent);
    }

    @Override
    public void bind(@NotNull Top bean, int position) {
        super.bind(bean, position);
        // Unlike some sibling holders, this one does not call executePendingBindings, so the
        // values are applied on the binding's next scheduled pass.
        getBinding().setTop(bean);
    }
}
