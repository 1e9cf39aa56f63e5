/*
 * Lists the users signed up for a course, each as a rounded avatar and a nickname. It shares the
 * student item layout and binding with InfoGroupCourseAdapter but reads CourseSignUserEntity
 * items.
 */
package com.solmezo.motion.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.CourseSignUserEntity;

import app.media.ImageLoader;

import java.util.List;

public final class InfoTeacherGroupSignUserAdapter extends BaseQuickAdapter<CourseSignUserEntity, BaseViewHolder> {

	public InfoTeacherGroupSignUserAdapter(List<CourseSignUserEntity> data) {
		super(R.layout.item_info_group_course_student, data);
	}

	@Override
	public void convert(BaseViewHolder helper, CourseSignUserEntity item) {
		ImageLoader.INSTANCE.loadCorners(getContext(), item.getHeadImgUrl(), helper.getView(R.id.iv_group_course_student_img));
		helper.setText(R.id.tv_group_course_student_value, item.getNickName());
	}
}
