/*
 * Binds completed training-plan rows into item_my_completed_plan. convert loads the cover with a
 * placeholder and an 8dp corner value, and picks one of two tag images by row parity. It then sets
 * the two text lines and shows the joint-plan label only when the record carries one.
 */
package com.solmezo.motion.adapter;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.media.ImageLoader;
import app.util.DeviceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.MyCompletedPlanEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：我的已学完的训练计划项
 */
public final class MyCompletedPlanAdapter extends BaseQuickAdapter<MyCompletedPlanEntity.DataBean.RowsBean, BaseViewHolder> {

    public MyCompletedPlanAdapter(@NotNull List<MyCompletedPlanEntity.DataBean.RowsBean> data) {
        super(R.layout.item_my_completed_plan, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull MyCompletedPlanEntity.DataBean.RowsBean item) {
        // The cover load uses gym_coach_little as the placeholder and 8dp converted to pixels by
        // DeviceUtils.
        ImageLoader.INSTANCE.loadCorners(getContext(), item.getBigPictureUrl(), (ImageView) holder.getView(R.id.iv_cover), R.drawable.gym_coach_little, DeviceUtils.INSTANCE.dp2px(8f));
        // Parity comes from getItemPosition(item). Index 3 gives 3 & 1 = 1 and loads the red tag;
        // index 2 gives 0 and loads the blue tag.
        AppCompatImageView iconPlanState = holder.getView(R.id.iv_top_tag);
        // odd and even rows use different tag images
        if ((getItemPosition(item) & 1) == 1) {
            ImageLoader.loadWithPlaceholder(
                    getContext(), R.drawable.ic_tag_flo_red, iconPlanState
            );
        } else {
            ImageLoader.loadWithPlaceholder(
                    getContext(), R.drawable.ic_tag_fle_blue, iconPlanState
            );
        }
        holder.setText(R.id.text_1, item.getPlanPeriodNameAndCourseNumName());
        holder.setText(R.id.text_2, item.getTrainingPlanName());
        String jointlyPlan = item.getJointlyPlanName();
        // A null joint-plan name hides the label. Any non-null name, even an empty one, is set as
        // the text and made visible.
        if (jointlyPlan == null) {
            holder.setGone(R.id.tv_union, true);
        } else {
            holder.setText(R.id.tv_union, jointlyPlan);
            holder.setVisible(R.id.tv_union, true);
        }
    }
}
