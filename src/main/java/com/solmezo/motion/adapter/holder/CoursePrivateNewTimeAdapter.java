/*
 * Binds date tabs for private-course times: each tag gives the date text in its name and a weekday
 * in its extra, shown after "周", and its select flag is mirrored onto the container and both
 * texts.
 */
package com.solmezo.motion.adapter.holder;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.TagEntity;

import java.util.List;

public final class CoursePrivateNewTimeAdapter extends BaseQuickAdapter<TagEntity, BaseViewHolder> {

    public CoursePrivateNewTimeAdapter(List<TagEntity> data) {
        super(R.layout.item_course_private_new_teacher_time, data);
    }

    @Override
    public void convert(BaseViewHolder holder, TagEntity item) {
        ConstraintLayout constraintLayout = holder.getView(R.id.constraint_layout);
        AppCompatTextView tvDate = holder.getView(R.id.tv_date);
        AppCompatTextView tvWeek = holder.getView(R.id.tv_week);
        // All three views take the same flag, so they always switch together; how a selected view
        // looks is left to the layout.
        constraintLayout.setSelected(item.getSelect());
        tvDate.setSelected(item.getSelect());
        tvWeek.setSelected(item.getSelect());
        tvDate.setText(item.getName());
        // For example, an extra of "三" displays as "周三".
        tvWeek.setText("周" + item.getExtra());
    }
}
