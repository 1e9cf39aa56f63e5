/*
 * Fills a video card for each practice row. convert first resizes the cover to the row's own
 * height and then loads the cover with rounded corners. It then sets the title, the sharer's
 * avatar and nickname, and a collect icon whose selected state follows the row's collected flag.
 */
package com.solmezo.motion.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.CourseMultiChannelPracticeEntity;

import app.media.ImageLoader;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CourseVideoSelectionAdapter
    extends BaseQuickAdapter<CourseMultiChannelPracticeEntity.DataBean.RowsBean, BaseViewHolder> {

    public CourseVideoSelectionAdapter(List<CourseMultiChannelPracticeEntity.DataBean.RowsBean> data) {
        super(R.layout.item_course_video_selection, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(BaseViewHolder helper,
        CourseMultiChannelPracticeEntity.DataBean.RowsBean item) {
        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView imageView = helper.getView(R.id.iv_item_course_video_selection_cover);
        // The layout params are edited in place and set back so the view lays out again with this
        // row's height. getHeight() is used directly as a pixel height.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = item.getHeight();
        imageView.setLayoutParams(layoutParams);

        // The first two corner values use the corner_radius2 dimension in pixels and the last two
        // are 0, so only two of the four corners are rounded.
        ImageLoader.loadRoundedTransform(getContext(), item.getCoverLink(),
            ((ImageView) helper.getView(R.id.iv_item_course_video_selection_cover)),
            getContext().getResources()
            .getDimensionPixelSize(R.dimen.corner_radius2),
            getContext().getResources()
            .getDimensionPixelSize(R.dimen.corner_radius2),
            0.0f, 0.0f);

        helper.setText(R.id.tv_item_course_video_selection_title, item.getVideoName());
        ImageLoader.loadCorners(getContext(), item.getShareHeadImgUrl(),
            ((ImageView) helper.getView(R.id.iv_item_course_video_selection_user_avatar)));
        helper.setText(R.id.tv_item_course_video_selection_user_name, item.getShareNickName());

        AppCompatImageView collectIcon = helper.getView(R.id.iv_adapter_course_channel_collect);
        // Setting selected on every bind also resets a recycled card to this row's collected
        // state.
        collectIcon.setSelected(item.isCollected());
    }

}
