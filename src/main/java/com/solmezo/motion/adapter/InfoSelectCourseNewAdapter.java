/*
 * Binds one course card per entry. Each card shows a cover image or a default drawable, a together
 * badge, the title, the training name, a single line of tags followed by machine names, a
 * formatted duration, and the collected state on two views.
 */
package com.solmezo.motion.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.SelectCourseListEntity;

import app.media.ImageLoader;
import app.util.DateUtils2;

import java.util.List;

/**
 * 选课列表适配器
 */
public final class InfoSelectCourseNewAdapter extends BaseQuickAdapter<SelectCourseListEntity, BaseViewHolder> {

	public InfoSelectCourseNewAdapter(List<SelectCourseListEntity> data) {
		super(R.layout.item_info_select_course_list, data);
	}

	@Override
	public void convert(BaseViewHolder helper, SelectCourseListEntity item) {
		AppCompatImageView picView = helper.getView(R.id.iv_select_course_img);
		TextView together = helper.getView(R.id.iv_select_course_together_img);
		TextView title = helper.getView(R.id.tv_private_course_title_value);
		TextView part = helper.getView(R.id.tv_select_course_part_value);
		TextView duration = helper.getView(R.id.tv_private_course_time);
		TextView tags = helper.getView(R.id.tv_select_course_tags_value);
		ImageView collect = helper.getView(R.id.ivHeart);
		// A null or empty image string falls back to the bundled default drawable, so the loader
		// is only called with a non-empty value.
		if ((null == item.getSmallImage() || item.getSmallImage().length() == 0)) {
			picView.setImageResource(R.drawable.app_img_default);
		} else {
			ImageLoader.INSTANCE.loadCorners(getContext(), item.getSmallImage(), picView);
		}

		// A together type of 0 shows the badge. Any other value hides it with INVISIBLE, which
		// keeps its space in the layout.
		if (item.getTogetherType() == 0) {
			together.setVisibility(View.VISIBLE);
		} else {
			together.setVisibility(View.INVISIBLE);
		}

		title.setText(item.getTitle());
		part.setText(item.getTrainingName());
		//tags & 器械
		StringBuffer stringBuffer = new StringBuffer();
		// Tags are joined by "·" and run on into the machine codes as one line.
		if (null != item.getTags()) {
			Iterable<SelectCourseListEntity.TagsBean> tagsBeanList = item.getTags();
			for (SelectCourseListEntity.TagsBean tagsBean : tagsBeanList) {
				stringBuffer.append(tagsBean.getName());
				stringBuffer.append("·");
			}
		}

		if (null != item.getMechineCodes()) {
			Iterable<SelectCourseListEntity.TagsBean> machineTagsBeanList = item.getMechineCodes();
			int index = 0;
			for (SelectCourseListEntity.TagsBean machineTag : machineTagsBeanList) {
				// Every machine name except the last gets a trailing "·". For example, tags [A, B]
				// and machines [X, Y] give "A·B·X·Y".
				if (null != item.getMechineCodes() && index == item.getMechineCodes().size() - 1) {
					stringBuffer.append(machineTag.getName());
				} else {
					stringBuffer.append(machineTag.getName());
					stringBuffer.append("·");
				}
				index++;
			}
		}
		// When there are no machine names, the tag loop leaves a trailing "·", which is cut here.
		// For example, tags [A, B] alone give "A·B·" and then "A·B". If both lists are empty the
		// buffer is empty and nothing is cut.
		if ((null == item.getMechineCodes() || item.getMechineCodes().size() == 0) && stringBuffer.length() > 0) {
			stringBuffer.setLength(stringBuffer.length() - 1);
		}
		tags.setText(stringBuffer.toString());

		// When the duration is null the text is cleared, so a recycled card does not show an
		// earlier course's length.
		if (item.getDuration() != null) {
			duration.setText(" " + DateUtils2.INSTANCE.formatMinutes(Long.parseLong(item.getDuration())));
		} else {
			duration.setText("");
		}

		// The collection label and the heart icon take the same selected flag, so both selectors
		// change together.
		helper.getView(R.id.tv_collection).setSelected(item.isCollected());
		collect.setSelected(item.isCollected());
	}
}
