/*
 * Binds the date strip for group courses, one cell per day, with a day number, a weekday label and
 * a selected state.
 */
package com.solmezo.motion.adapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.TagEntity;

import app.util.DateUtils2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 团课 日期表
 */
public final class CourseGroupNewDateAdapter extends BaseQuickAdapter<TagEntity, BaseViewHolder> {

    public CourseGroupNewDateAdapter(List<TagEntity> data) {
        super(R.layout.item_course_group_date_new, data);
    }


    @Override
    public void convert(BaseViewHolder holder, TagEntity item) {
        AppCompatTextView tvDay = (AppCompatTextView) holder.getView(R.id.tv_day);
        tvDay.setText(item.getName());
        // The same select flag goes to the day text, the root and the weekday text, so all three
        // switch drawable state together.
        tvDay.setSelected(item.getSelect());
        ConstraintLayout clrootView = (ConstraintLayout) holder.getView(R.id.cl_rootView);
        clrootView.setSelected(item.getSelect());
        AppCompatTextView tvWeek = (AppCompatTextView) holder.getView(R.id.tv_week);
        // The weekday label reads "今" when the name equals today's day of the month as text, and
        // otherwise shows extra. For example, name "7" on the 7th gives "今". Only the day number
        // is compared.
        tvWeek.setText(Intrinsics.areEqual(item.getName(),(DateUtils2.INSTANCE.getCurrentDayOfMonth()+""))?"今":item.getExtra());
        tvWeek.setSelected(item.getSelect());
    }
}
