/*
 * Inflates one picture item per DefaultEntity. convert binds nothing, so each row shows the layout
 * exactly as it is defined.
 */
package com.solmezo.motion.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.DefaultEntity;

import java.util.List;

public final class InfoTeacherPrivatePictureAdapter extends BaseQuickAdapter<DefaultEntity, BaseViewHolder> {

	public InfoTeacherPrivatePictureAdapter(List<DefaultEntity> data) {
		super(R.layout.item_info_teacher_private_course_picture, data);
	}

	@Override
	public void convert(BaseViewHolder helper, DefaultEntity item) {
	}
}
