/*
 * Shows one thumbnail per AI course tag, loading each image through ImageLoader into the row's
 * image view.
 */
package com.solmezo.motion.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.AiSelectCourseInfoEntity;

import app.media.ImageLoader;

import java.util.List;

public final class InfoAISelectCourseAdapter extends BaseQuickAdapter<AiSelectCourseInfoEntity.DataBean.TagsBean, BaseViewHolder> {

	public InfoAISelectCourseAdapter(List<AiSelectCourseInfoEntity.DataBean.TagsBean> data) {
		super(R.layout.item_info_ai_select_course, data);
	}

	@Override
	public void convert(BaseViewHolder helper, AiSelectCourseInfoEntity.DataBean.TagsBean item) {
		// The icon is used when it is not null, otherwise the icon id. A tag with both set
		// therefore shows its icon. The value is held as an Object because the loader receives
		// either kind.
		Object icon = null != item.getIcon() ? item.getIcon() : item.getIconId();
		ImageLoader.INSTANCE.loadThumbnail(getContext(), icon, helper.getView(R.id.iv_ai_course_part_img));
	}
}
