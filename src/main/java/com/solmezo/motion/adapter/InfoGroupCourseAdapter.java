/*
 * Lists the users of a group course, one per row, each as a rounded avatar loaded from the head
 * image URL beside the user's nickname. It uses the same student item layout and the same binding
 * as InfoTeacherGroupSignUserAdapter.
 */
package com.solmezo.motion.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.GroupCourseDetailsEntity;

import app.media.ImageLoader;

import java.util.List;

public final class InfoGroupCourseAdapter extends BaseQuickAdapter<GroupCourseDetailsEntity.DataBean.UsersBean, BaseViewHolder> {

	public InfoGroupCourseAdapter(List<GroupCourseDetailsEntity.DataBean.UsersBean> data) {
		super(R.layout.item_info_group_course_student, data);
	}

	@Override
	public void convert(BaseViewHolder helper, GroupCourseDetailsEntity.DataBean.UsersBean item) {
		ImageLoader.INSTANCE.loadCorners(getContext(), item.getHeadImgUrl(), helper.getView(R.id.iv_group_course_student_img));
		helper.setText(R.id.tv_group_course_student_value, item.getNickName());
	}
}
