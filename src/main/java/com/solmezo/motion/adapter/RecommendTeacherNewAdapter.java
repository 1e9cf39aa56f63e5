/*
 * Binds the image entries of the private-course home data into item_recommend_teacher_new rows,
 * loading each cover into a circular avatar view and writing the title beside it.
 */
package com.solmezo.motion.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.CourseNetPrivateHomeEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import app.media.ImageLoader;

public final class RecommendTeacherNewAdapter
        extends BaseQuickAdapter<CourseNetPrivateHomeEntity.DataBean.DataBeanImage, BaseViewHolder> {
    /**
     * The constructor is protected on a final class, so instances come only from this package, and
     * null is passed in place of an initial item list.
     */
    protected RecommendTeacherNewAdapter() {
        super(R.layout.item_recommend_teacher_new, null);
    }

    @Override
    public void convert(BaseViewHolder holder, CourseNetPrivateHomeEntity.DataBean.DataBeanImage item) {
        CircleImageView image = holder.getView(R.id.iv_teacher_avatar);
        ImageLoader.loadCorners(getContext(), item.getCoverImage(), image);
        holder.setText(R.id.tv_teacher_title, item.getTitle());
    }
}
