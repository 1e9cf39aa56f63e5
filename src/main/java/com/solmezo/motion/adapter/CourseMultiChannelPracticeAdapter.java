/*
 * Binds multi-person relay practice rows: a cover rounded on two corners, the video name, the
 * sharer's avatar and nickname, a PK badge when the item supports joint play, and a collected
 * state.
 */
package com.solmezo.motion.adapter;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.CourseMultiChannelPracticeEntity;

import app.media.ImageLoader;

import java.util.List;

/**
 * 多人接力 列表
 */
public final class CourseMultiChannelPracticeAdapter extends BaseQuickAdapter<CourseMultiChannelPracticeEntity.DataBean.RowsBean, BaseViewHolder> {


    public CourseMultiChannelPracticeAdapter(List<CourseMultiChannelPracticeEntity.DataBean.RowsBean> data) {
        super(R.layout.item_multi_channel_practice, data);
    }


    @Override
    public void convert(BaseViewHolder holder, CourseMultiChannelPracticeEntity.DataBean.RowsBean item) {
        // The dp_16 pixel size is widened to float and used for the first two corner arguments;
        // the last two are 0, so only those two corners are rounded.
        ImageLoader.loadRoundedTransform( getContext(),item.getCoverLink(),(ImageView)holder.getView(R.id.iv_cover), getContext().getResources().getDimensionPixelSize(R.dimen.dp_16),
                getContext().getResources().getDimensionPixelSize(R.dimen.dp_16), 0f, 0f);

        holder.setText(R.id.tv_practice_title, item.getVideoName());
        ImageLoader.loadCorners( getContext(),item.getShareHeadImgUrl(),(ImageView)holder.getView(R.id.iv_share_avatar));
        holder.setText(R.id.tv_author, item.getShareNickName());
        // The badge shows only when isSupportTogether is 1; any other value removes it from the
        // layout.
        if (item.getIsSupportTogether()==1){
            holder.setVisible(R.id.pkTv,true);
        }else {
            holder.setGone(R.id.pkTv,true);
        }
        AppCompatImageView ivCollection = (AppCompatImageView) holder.getView(R.id.iv_collection);
        // The selected state follows isCollected, which lets the drawable switch between its
        // collected and plain looks.
        ivCollection.setSelected(item.isCollected());
    }
}
