/*
 * Fills course rows with a cover image, a title and a subtitle made from the first tag name plus a
 * formatted duration, and shows or removes a marker depending on the together type.
 */
package com.solmezo.motion.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.SelectCourseListEntity;

import app.media.ImageLoader;
import app.util.DateUtils2;

public final class SelectCourseInfoAdapter extends BaseQuickAdapter<SelectCourseListEntity, BaseViewHolder> {
    protected SelectCourseInfoAdapter() {
        super(R.layout.item_select_info_course, null);
    }

    @Override
    public void convert(BaseViewHolder holder, SelectCourseListEntity item) {
        ImageView coverImg = holder.getView(R.id.cover_img);
        StringBuilder stringBuilder = new StringBuilder();
        // Only the first tag is used, followed by a space; with no tags the subtitle starts
        // straight at the duration.
        if (item.getTags().size() > 0) {
            stringBuilder.append(item.getTags().get(0).getName());
            stringBuilder.append(" ");
        }
        String duration = item.getDuration();
        if (null != duration) {
            // The duration string must hold a whole number or parseLong throws; a null duration is
            // simply left out.
            stringBuilder.append(DateUtils2.formatMinutes(Long.parseLong(duration)));
        }
        holder.setText(R.id.tv_course_info_title, item.getTitle())
                .setText(R.id.tv_course_info, stringBuilder.toString());
        ImageLoader.loadCorners(getContext(), item.getBigImage(), coverImg);
        // Both branches set the mark, so a recycled row never keeps the previous item's state;
        // setGone also frees the mark's space.
        if (item.getTogetherType() == 0) {
            holder.setVisible(R.id.iv_together_mark, true);
        } else {
            holder.setGone(R.id.iv_together_mark, true);
        }
    }
}
