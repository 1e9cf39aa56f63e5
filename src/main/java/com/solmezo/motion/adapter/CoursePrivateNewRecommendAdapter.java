/*
 * Binds recommended DataDTO items to rows that show a rounded cover image, the title and the
 * description, each taken directly from the item.
 */
package com.solmezo.motion.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.CoursePrivateNewEntity;

import app.media.ImageLoader;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CoursePrivateNewRecommendAdapter extends BaseQuickAdapter<CoursePrivateNewEntity.DataDTOX.DataDTO, BaseViewHolder> {

    public CoursePrivateNewRecommendAdapter(List<CoursePrivateNewEntity.DataDTOX.DataDTO> data) {
        super(R.layout.adapter_course_pri_new_recommend, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CoursePrivateNewEntity.DataDTOX.DataDTO item) {
        // Both parameters are checked and throw if null before any view is touched.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        ImageLoader.loadCorners(getContext(), item.getCoverImage(), holder.getView(R.id.iv_adapter_course_pri_new_recommend));

        holder.setText(R.id.tv_adapter_course_pri_new_recommend_1, item.getTitle());
        // Both text views are set on every bind, so recycled rows show only this item's text.
        holder.setText(R.id.tv_adapter_course_pri_new_recommend_2, item.getDescribe());
    }

}
