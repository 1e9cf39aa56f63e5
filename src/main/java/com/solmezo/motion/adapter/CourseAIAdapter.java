/*
 * Binds AI course cards with a title, a cover rounded on two corners, the first tag, a formatted
 * duration with a clock icon, and a collected state.
 */
package com.solmezo.motion.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.CourseAIListEntity;

import app.media.ImageLoader;
import app.util.DateUtils2;

import java.util.List;

public final class CourseAIAdapter extends BaseQuickAdapter<CourseAIListEntity, BaseViewHolder> {

    public CourseAIAdapter(List<CourseAIListEntity> data) {
        super(R.layout.item_course_ai, data);
    }


    @Override
    public void convert(BaseViewHolder holder, CourseAIListEntity item) {
        AppCompatImageView imageView = (AppCompatImageView) holder.getView(R.id.iv_avatar);
        holder.setText(R.id.tv_title, item.getTitle());
        // One radius from dp_4 goes to the first two corner arguments, and the last two get 0, so
        // only two corners are rounded.
        float corner = getContext().getResources().getDimension(R.dimen.dp_4);
        ImageLoader.loadRoundedTransform( getContext(), item.getBigImage(), imageView, corner, corner, 0f, 0f);
        // With tags null or empty the label is removed and its text set to null; otherwise it
        // shows the name of tag 0 only.
        holder.setGone(R.id.tv_type, item.getTags() == null || item.getTags().isEmpty());
        holder.setText(R.id.tv_type, item.getTags() != null && !item.getTags().isEmpty() ? item.getTags().get(0).getName() : null);
        // Duration must be null, empty or a numeric string. Null and empty count as 0, and any other
        // non-numeric value throws.
        holder.setText(R.id.tv_duration, DateUtils2.formatMinutes(Long.parseLong(item.getDuration() == null || item.getDuration().length() == 0 ? "0" : item.getDuration())));
        // The clock icon hides exactly when duration is null or empty. For duration "30",
        // formatMinutes gets 30 and the icon shows.
        holder.setVisible(R.id.iv_time, !(item.getDuration() == null || item.getDuration().length() == 0));
        // The collection icon's selected state mirrors isCollected, so the drawable state picks
        // the filled or empty look.
        holder.getView(R.id.iv_ai_collection).setSelected(item.isCollected());


    }
}
