/*
 * Fills a vertical course card with a cover image, a together marker, a title and an intro line.
 * The intro line is built from the first tag's name and the formatted duration.
 */
package com.solmezo.motion.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.CourseSelectEntity;

import app.media.ImageLoader;
import app.util.DateUtils2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CourseSelectImageAdapter
    extends BaseQuickAdapter<CourseSelectEntity.CourseBean, BaseViewHolder> {

    public CourseSelectImageAdapter(List<CourseSelectEntity.CourseBean> data) {
        super(R.layout.item_course_select_vertical, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(BaseViewHolder helper, CourseSelectEntity.CourseBean item) {
        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageLoader.loadCorners(getContext(), item.getSmallImage(),
            ((ImageView) helper.getView(R.id.iv_item_course_select_vertical_cover)));

        // Type 0 shows the marker; other types set it GONE so the card closes the gap.
        if (item.getTogetherType() == 0) {
            helper.setVisible(R.id.iv_item_course_select_vertical_together, true);
        } else {
            helper.setGone(R.id.iv_item_course_select_vertical_together, true);
        }

        helper.setText(R.id.tv_item_course_select_vertical_title, item.getTitle());

        // Example: tags whose first name is "Yoga" and duration "30" give "Yoga " followed by
        // formatMinutes(30). With no tags and a null duration the intro is empty.
        StringBuffer stringBuffer = new StringBuffer();
        // getTags() must not return null; an empty list just skips the tag part.
        if (item.getTags().size() > 0) {
            stringBuffer.append(item.getTags().get(0).getName());
            stringBuffer.append(" ");
        }

        String duration = item.getDuration();
        // The duration must be a decimal number string when it is present, since Long.parseLong
        // throws NumberFormatException on text like "" or "1.5".
        if (duration != null) {
            stringBuffer.append(DateUtils2.formatMinutes(Long.parseLong(duration)));
        }
        helper.setText(R.id.tv_item_course_select_vertical_intro, stringBuffer);
    }

}
