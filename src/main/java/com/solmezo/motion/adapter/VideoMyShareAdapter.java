/*
 * Binds the user's own shared videos: the cover is loaded from the cover URL, or from the video
 * URL when no cover is set, then title, duration and creation time are filled in. Audit status 1
 * shows the round badge with "审核中"; status 3 shows the badge with "审核未通过" plus the failure text
 * and the action view; any other status hides all three.
 */
package com.solmezo.motion.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.solmezo.motion.R;
import com.valratro.sdk.widget.roundwidget.QMUIRoundTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.entity.VideoShareDetailBean;

import app.media.ImageLoader;
import app.util.DeviceUtils;

import java.util.Objects;

public final class VideoMyShareAdapter extends BaseQuickAdapter<VideoShareDetailBean, BaseViewHolder> {

    /**
     * 2dp converted to pixels once per adapter and passed as the integer radius argument on both
     * cover loads.
     */
    public final int cornerRadius = DeviceUtils.INSTANCE.dp2px(2.0F);

    public VideoMyShareAdapter() {
        super(R.layout.item_video_my_share, null);
    }

    @Override
    public void convert(BaseViewHolder holder, VideoShareDetailBean item) {
        ImageView ivCover = holder.getView(R.id.first_image_3);
        String coverImageUrl = item.getCoverImageUrl();
        // A null or empty cover URL counts as no cover; the two calls differ only in the URL and
        // the last flag, which is true only for the video URL.
        if (coverImageUrl == null || coverImageUrl.length() == 0) {
            ImageLoader.loadFormattedUrl(
                    ivCover, item.getVideoUrl(), null, null, false, cornerRadius, 0.0F, 0.0F, 0.0F, 0.0F, 0, true,
                    true);
        } else {
            ImageLoader.loadFormattedUrl(
                    ivCover, item.getCoverImageUrl(), null, null, false, cornerRadius, 0.0F, 0.0F, 0.0F, 0.0F, 0,
                    true, false);
        }
        holder.setText(R.id.tv_video_title, item.getTitle())
                .setText(R.id.tv_video_duration, item.parseDuration())
                .setText(R.id.tv_create_time, item.getCreateTime())
                .setVisible(R.id.action_text_3, Objects.equals(item.getAuditStatus(), 3))
                .setVisible(R.id.tv_audit_fail, Objects.equals(item.getAuditStatus(), 3))
                .setVisible(R.id.qmui_round_text_view,
                        Objects.equals(item.getAuditStatus(), 1) || Objects.equals(item.getAuditStatus(), 3))
                .setText(
                        R.id.qmui_round_text_view,
                        Objects.equals(item.getAuditStatus(), 1) ? "审核中" : "审核未通过"
                );
        QMUIRoundTextView qmuiRoundTextView = holder.getView(R.id.qmui_round_text_view);
        // The color uses the same status-1 test as the text, so every status other than 1 gets the
        // second color, keeping text and color paired.
        qmuiRoundTextView.setBgColor(Color.parseColor(
                Objects.equals(item.getAuditStatus(), 1) ? "#FFFFA453" : "#FFFF5D53"
        ));
    }
}
