package com.solmezo.motion.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.valratro.sdk.widget.roundwidget.QMUIRoundTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.entity.VideoShareDetailBean;

import app.media.ImageLoader;
import app.util.DeviceUtils;

import java.util.Objects;

public final class VideoMyShareAdapter extends BaseQuickAdapter<VideoShareDetailBean, BaseViewHolder> {

    /**
     * 2dp converted to pixels once per adapter.
     */
    public final int cornerRadius = DeviceUtils.INSTANCE.dp2px(2.0F);

    public VideoMyShareAdapter() {
        super(2131558962, null);
    }

    @Override
    public void convert(BaseViewHolder holder, VideoShareDetailBean item) {
        ImageView ivCover = holder.getView(2131362716);
        String coverImageUrl = item.getCoverImageUrl();
        // A missing or empty cover falls back to loading the video URL as the thumbnail.
        if (coverImageUrl == null || coverImageUrl.length() == 0) {
            ImageLoader.loadFormattedUrl(
                    ivCover, item.getVideoUrl(), null, null, false, cornerRadius, 0.0F, 0.0F, 0.0F, 0.0F, 0, true,
                    true);
        } else {
            ImageLoader.loadFormattedUrl(
                    ivCover, item.getCoverImageUrl(), null, null, false, cornerRadius, 0.0F, 0.0F, 0.0F, 0.0F, 0,
                    true, false);
        }
        // Objects.equals lets a null audit status match nothing, which hides all three status
        // views. Status 3 shows two extra views plus the tag, and status 1 shows only the tag.
        holder.setText(2131364316, item.getTitle())
                .setText(2131364315, item.parseDuration())
                .setText(2131363917, item.getCreateTime())
                .setVisible(2131363981, Objects.equals(item.getAuditStatus(), 3))
                .setVisible(2131363926, Objects.equals(item.getAuditStatus(), 3))
                .setVisible(2131364233,
                        Objects.equals(item.getAuditStatus(), 1) || Objects.equals(item.getAuditStatus(), 3))
                .setText(
                        2131364233,
                        Objects.equals(item.getAuditStatus(), 1) ? "审核中" : "审核未通过"
                );
        // The color is set on every bind, even when the tag is hidden. Status 1 gets the first
        // color and any other value gets the second.
        QMUIRoundTextView qmuiRoundTextView = holder.getView(2131364233);
        qmuiRoundTextView.setBgColor(Color.parseColor(
                Objects.equals(item.getAuditStatus(), 1) ? "#FFFFA453" : "#FFFF5D53"
        ));
    }
}
