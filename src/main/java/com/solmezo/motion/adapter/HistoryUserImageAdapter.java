/*
 * Fills each history result card with a cover image, a duration formatted as minutes, a title and
 * a line of tags joined by spaces.
 */
package com.solmezo.motion.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.HistoryUserEntity;

import app.media.ImageLoader;
import app.util.DateUtils2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryUserImageAdapter
    extends BaseQuickAdapter<HistoryUserEntity.DataBean.ResultListBean, BaseViewHolder> {

    public HistoryUserImageAdapter(List<HistoryUserEntity.DataBean.ResultListBean> data) {
        super(R.layout.item_history_user_image, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(BaseViewHolder helper,
        HistoryUserEntity.DataBean.ResultListBean item) {
        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageLoader.loadCorners(getContext(), item.getCoverImage(),
            ((ImageView) helper.getView(R.id.iv_item_course_select_vertical_cover)));

        // A null duration counts as 0; otherwise the text must parse as a long.
        String durationStr = item.getDuration();
        long duration = 0;
        if (durationStr != null) {
            duration = Long.parseLong(durationStr);
        }
        // A negative duration shows its absolute value, so "-45" displays like "45".
        if (duration < 0) {
            duration = Math.abs(duration);
        }
        helper.setText(R.id.tv_item_course_select_vertical_time,
            DateUtils2.formatMinutes(duration));

        helper.setText(R.id.tv_item_history_user_image_title, item.getTitle());

        // Every tag is followed by one space, so ["Run", "Easy"] gives "Run Easy " with a trailing
        // space. Null or empty tags give "".
        StringBuilder sb = new StringBuilder();
        List<String> tags = item.getTags();
        if (tags != null) {
            for (String tag :tags) {
                sb.append(tag);
                sb.append(" ");
            }
        }
        helper.setText(R.id.chip_course_tag_name, sb.toString());
    }

}
