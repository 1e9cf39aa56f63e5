/*
 * Binds each DataBeanImage to a card showing its cover image with rounded corners and its title.
 * CoursePrivateAdapter builds one of these per section as that section's horizontal list, and the
 * constructor throws on a null list.
 */
package com.solmezo.motion.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.CourseNetPrivateHomeEntity;

import app.media.ImageLoader;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CoursePrivateImageAdapter extends BaseQuickAdapter<CourseNetPrivateHomeEntity.DataBean.DataBeanImage, BaseViewHolder> {

    public CoursePrivateImageAdapter(List<CourseNetPrivateHomeEntity.DataBean.DataBeanImage> data) {
        super(R.layout.adapter_course_pri_home_image, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(BaseViewHolder holder, CourseNetPrivateHomeEntity.DataBean.DataBeanImage item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        ImageView imageView = holder.getView(R.id.iv_adapter_course_pri_home_image);

        ImageLoader.loadCorners(getContext(), item.getCoverImage(), imageView);

        // The title is set on every bind, replacing any text left by a recycled view.
        holder.setText(R.id.tv_adapter_course_pri_home_image, item.getTitle());
    }

}
