/*
 * Binds a teacher's private course card: the date and the title in one text on two lines, a
 * rounded cover image, and a price.
 */
package com.solmezo.motion.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.TeacherCourseEntity;

import app.media.ImageLoader;

import java.math.BigDecimal;
import java.util.List;

public final class InfoTeacherPrivateCourseAdapter extends BaseQuickAdapter<TeacherCourseEntity, BaseViewHolder> {

	public InfoTeacherPrivateCourseAdapter(List<TeacherCourseEntity> data) {
		super(R.layout.item_info_teacher_private_course, data);
	}

	@Override
	public void convert(BaseViewHolder helper, TeacherCourseEntity item) {
		ImageView coursePic = helper.getView(R.id.iv_private_course_img);

		helper.setText(R.id.tv_private_course_title_value, item.getDate() + "\n" + item.getTitle());
		ImageLoader.INSTANCE.loadCorners(getContext(), item.getCoverImage(), coursePic);
		// The price is divided by 100 and rounded half up to two places. For example, 1999 gives
		// "¥ 19.99" and 5 gives "¥ 0.05". Dividing by 100 always ends, so divide needs no scale
		// argument here.
		helper.setText(R.id.tv_private_course_price, "¥ " + (new BigDecimal(item.getPrice())).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP));
	}
}
