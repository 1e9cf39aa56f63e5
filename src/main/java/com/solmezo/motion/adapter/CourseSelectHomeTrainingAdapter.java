/*
 * Fills one row per course with its title, intro text and corner-rounded small image. A notice
 * label appears only when the course's together type is 2. The base adapter inflates the row
 * layout and calls convert for each item.
 */
package com.solmezo.motion.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.CourseSelectEntity;

import app.media.ImageLoader;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CourseSelectHomeTrainingAdapter extends BaseQuickAdapter<CourseSelectEntity.CourseBean, BaseViewHolder> {

    public CourseSelectHomeTrainingAdapter(List<CourseSelectEntity.CourseBean> data) {
        super(R.layout.item_course_select_home_training_layout, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(BaseViewHolder helper, CourseSelectEntity.CourseBean item) {
        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        //名称
        helper.setText(R.id.tv_item_course_select_home_training_name, item.getTitle());

        //简介
        helper.setText(R.id.tv_item_course_select_home_training_intro, item.getContent());

        //图片
        ImageLoader.loadCorners(getContext(), item.getSmallImage(),
            ((ImageView) helper.getView(R.id.iv_item_course_select_home_training_bg)));

        // Type 2 shows the label with the course's notice text. Every other type sets it GONE so
        // it takes no space, which also hides a label left over from a recycled row.
        if (item.getTogetherType()==2) {
            helper.setVisible(R.id.tv_item_course_select_home_training_ongoing, true);
            helper.setText(R.id.tv_item_course_select_home_training_ongoing,item.getNotice());
        } else {
            helper.setGone(R.id.tv_item_course_select_home_training_ongoing, true);
        }
    }
}
