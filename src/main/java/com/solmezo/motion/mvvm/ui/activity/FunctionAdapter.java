/*
 * Binds MenuBean items into item_all_function rows, showing each name and fading to 20% opacity
 * any row whose code CourseAccessChecker rejects.
 */
package com.solmezo.motion.mvvm.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.entity.MenuBean;
import com.solmezo.motion.R;

import org.jetbrains.annotations.NotNull;

import app.util.CourseAccessChecker;

public final class FunctionAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {
    public FunctionAdapter() {
        super(R.layout.item_all_function, null);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull MenuBean item) {
        holder.setText(R.id.tv_content, item.getName());
        boolean canAccess = CourseAccessChecker.INSTANCE.isCourseAccessible(item.getCode());
        // Rows stay visible, and access is shown only through opacity.
        holder.itemView.setAlpha(canAccess ? 1.0f : 0.2f);
    }

}
