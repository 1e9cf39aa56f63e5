/*
 * Binds shared videos with covers of a fixed width and one of two fixed heights: wide or square
 * sources get the short height, tall sources the tall one. The cover URL is preferred; without it
 * the video URL is loaded with the last flag set true. Title, duration and nickname follow, then
 * the author's avatar is loaded into its own view.
 */
package com.solmezo.motion.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.VideoShareDetailBean;

import app.media.ImageLoader;
import app.util.DeviceUtils;

public final class VideoShareAdapter extends BaseQuickAdapter<VideoShareDetailBean, BaseViewHolder> {

    /**
     * For example, a 1080px screen at density 3: 40dp is 120px, and (1080 - 120) / 2 gives 480px;
     * integer division drops any odd pixel.
     */
    public final int itemWidth =
            (DeviceUtils.INSTANCE.getScreenWidth() - DeviceUtils.INSTANCE.dp2px(40.0F)) / 2;
    public final int tallImageHeight = DeviceUtils.INSTANCE.dp2px(297.0F); // 固定高度
    public final int shortImageHeight = DeviceUtils.INSTANCE.dp2px(94.0F);  // 固定高度
    public final float cornerRadius = (float) DeviceUtils.INSTANCE.dp2px(8.0F);

    public VideoShareAdapter() {
        super(R.layout.item_video_share, null);
    }

    @Override
    public void convert(BaseViewHolder holder, VideoShareDetailBean item) {
        ImageView ivCover = holder.getView(R.id.first_image_3);
        // Width and height are written into the view's existing layout params; the height is
        // assigned in every branch, so a recycled view never keeps the previous item's height.
        ivCover.getLayoutParams().width = itemWidth;
        String coverImageUrl = item.getCoverImageUrl();
        if (coverImageUrl != null && coverImageUrl.length() != 0) { // 优先加载封面
            // Equal sides count as wide, so a 1080x1080 cover gets the 94dp height and a 720x1280
            // cover gets 297dp; two zero sizes also pick the short height.
            if (item.getCoverImageWidth() >= item.getCoverImageHeight()) { // 宽图
                ivCover.getLayoutParams().height = shortImageHeight;
            } else {
                ivCover.getLayoutParams().height = tallImageHeight;
            }
            // Here the radius goes into the first two float arguments with the int radius left at
            // 0, unlike VideoMyShareAdapter, which passes its radius as the int.
            ImageLoader.loadFormattedUrl(
                    ivCover, item.getCoverImageUrl(), null, null, false, 0, cornerRadius, cornerRadius, 0.0F, 0.0F,
                    0, true, false);
        } else {
            // Without a cover, the video's own width and height choose the height under the same
            // rule.
            if (item.getVideoWidth() >= item.getVideoHeight()) { // 宽图
                ivCover.getLayoutParams().height = shortImageHeight;
            } else {
                ivCover.getLayoutParams().height = tallImageHeight;
            }
            ImageLoader.loadFormattedUrl(
                    ivCover, item.getVideoUrl(), null, null, false, 0, cornerRadius, cornerRadius, 0.0F, 0.0F, 0,
                    true, true);
        }
        holder.setText(R.id.tv_video_title, item.getTitle())
                .setText(R.id.tv_video_duration, item.parseDuration())
                .setText(R.id.tv_nickname_2, item.getNickname());
        ImageView ivImage = holder.getView(R.id.iv_image);
        // The avatar load is the only call here with the fifth argument true, and it passes no
        // radius values.
        ImageLoader.loadFormattedUrl(
                ivImage, item.getHeadImgUrl(), null, null, true, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0, true, false);
    }
}
