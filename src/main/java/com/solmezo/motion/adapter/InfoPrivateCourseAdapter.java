/*
 * Binds one private-course time slot per row: the start text, a formatted length, a marker shown
 * only on the selected slot, and a full badge.
 */
package com.solmezo.motion.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.PrivateCourseInfoEntity;

import app.util.DateUtils2;

import java.util.List;

public final class InfoPrivateCourseAdapter extends BaseQuickAdapter<PrivateCourseInfoEntity.DataBean.SchedulesBean, BaseViewHolder> {

	public InfoPrivateCourseAdapter(List<PrivateCourseInfoEntity.DataBean.SchedulesBean> data) {
		super(R.layout.item_info_private_course_time, data);
	}

	@Override
	public void convert(BaseViewHolder helper, PrivateCourseInfoEntity.DataBean.SchedulesBean item) {
		// INVISIBLE rather than GONE keeps the marker's space, so rows stay aligned whether or not
		// they are selected.
		helper.getView(R.id.tv_lecture).setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
		helper.setText(R.id.tv_private_course_time, item.getStart());
		// The duration is a numeric string passed to formatMinutes. When it is null the text is
		// not set, so a recycled view keeps its earlier value.
		if (item.getDuration() != null) {
			helper.setText(R.id.tv_time_length, DateUtils2.INSTANCE.formatMinutes(Long.parseLong(item.getDuration()), false));
		}
		// A full value of 0 hides the badge; any other value shows it.
		if (item.getFull() == 0) {
			helper.setGone(R.id.tv_full, true);
		} else {
			helper.setVisible(R.id.tv_full, true);
		}
	}
}
