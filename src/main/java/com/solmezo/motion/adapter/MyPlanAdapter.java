/*
 * Binds the user's training-plan rows into item_my_plan_new, with the plan type given at
 * construction deciding which "new" markers a row may show. convert loads the cover, picks a state
 * tag from the completion flag, and sets the texts and the joint-plan label. It then updates the
 * new-plan and new-course icons and sets the collect icon's selected state from the record.
 */
package com.solmezo.motion.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.media.ImageLoader;
import app.util.DeviceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.MyCompletedPlanEntity;
import com.solmezo.motion.newv.ui.mine.CoursePlanTypeEnum;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：我的训练计划项
 */
public final class MyPlanAdapter extends BaseQuickAdapter<MyCompletedPlanEntity.DataBean.RowsBean, BaseViewHolder> {
    /**
     * This code is compared with CoursePlanTypeEnum.COURSE_PLAN_TYPE_MY_ONGOING's code on every
     * bind. It is final, so the same adapter always applies the same rule.
     */
    public final int planType;

    public MyPlanAdapter(@NotNull List<MyCompletedPlanEntity.DataBean.RowsBean> data, int planType) {
        super(R.layout.item_my_plan_new, data);
        this.planType = planType;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull MyCompletedPlanEntity.DataBean.RowsBean item) {
        ImageLoader.INSTANCE.loadCorners(getContext(), item.getBigPictureUrl(), (ImageView) holder.getView(R.id.iv_cover), R.drawable.gym_coach_little, DeviceUtils.INSTANCE.dp2px(8f));
        AppCompatImageView courseFlag = holder.getView(R.id.iv_top_tag);
        AppCompatImageView planFlag = holder.getView(R.id.tag_plan_new);
        View iconCollect = holder.getView(R.id.iv_ongoing_plan_collect_plan);
        // Completion flag 1 loads the done tag and flag 2 the doing tag. Any other flag clears the
        // image, so a reused row shows no tag.
        if (item.getPlanUserCompleteFlag() == 1) {
            ImageLoader.loadWithPlaceholder(
                    getContext(), R.mipmap.tag_plan_done, planFlag
            );
        } else if (item.getPlanUserCompleteFlag() == 2) {
            ImageLoader.loadWithPlaceholder(
                    getContext(), R.mipmap.tag_plan_doing, planFlag
            );
        } else {
            planFlag.setImageDrawable(null);
        }
        holder.setText(R.id.text_1, item.getPlanPeriodNameAndCourseNumName());
        holder.setText(R.id.text_2, item.getTrainingPlanName());
        String jointlyPlan = item.getJointlyPlanName();
        // A null joint-plan name hides the label. Any other name is set as the text and shown.
        if (jointlyPlan == null) {
            holder.setGone(R.id.tv_union, true);
        } else {
            holder.setText(R.id.tv_union, jointlyPlan);
            holder.setVisible(R.id.tv_union, true);
        }
        // Outside the ongoing list, only the new-plan icon is hidden. In the ongoing list, flag 1
        // shows the new-plan icon and hides the new-course one, and any other flag does the
        // reverse.
        if (planType != CoursePlanTypeEnum.COURSE_PLAN_TYPE_MY_ONGOING.getCode()) {
            holder.setGone(R.id.icon_new_plan, true);
        } else if (item.getPlanUserCompleteFlag() == 1) {
            holder.setVisible(R.id.icon_new_plan, true);
            holder.setGone(R.id.icon_new_course, true);
        } else {
            holder.setGone(R.id.icon_new_plan, true);
            holder.setVisible(R.id.icon_new_course, true);
        }
        // The collect icon's selected state is written on every bind from isCollected, so a
        // recycled row reflects the current record.
        iconCollect.setSelected(item.isCollected());
    }
}
