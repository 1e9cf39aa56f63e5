/*
 * Binds points-mall goods into item_points_mall rows. Each row shows a cover loaded through
 * loadRoundedTransform, the title, the description, and the required points after a fixed prefix.
 * A remaining-count line appears only while the item is not sold out.
 */
package com.solmezo.motion.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.media.ImageLoader;
import app.util.DeviceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.PointsCommodityNewEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：积分商城
 */
public final class PointsMallAdapter extends BaseQuickAdapter<PointsCommodityNewEntity.DataBean.RowsBean, BaseViewHolder> {

    public PointsMallAdapter(@NotNull List<PointsCommodityNewEntity.DataBean.RowsBean> data) {
        super(R.layout.item_points_mall, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull PointsCommodityNewEntity.DataBean.RowsBean item) {
        Context context = getContext();
        String coverImage = item.getCoverImage();
        // Kotlin's Intrinsics check throws when the cover URL is null, so a record without a cover
        // fails during binding instead of passing null to the loader.
        Intrinsics.checkNotNullExpressionValue(coverImage, "item.coverImage");
        // The cover is passed 8dp converted to pixels twice, followed by two zeros, as the last
        // four arguments.
        ImageLoader.INSTANCE.loadRoundedTransform(context,
                coverImage,
                (ImageView) holder.getView(R.id.iv_goods_cover),
                DeviceUtils.INSTANCE.dp2px(8f), DeviceUtils.INSTANCE.dp2px(8f), 0f, 0f
        );
        holder.setText(R.id.tv_goods_title, item.getTitle());
        holder.setText(R.id.tv_goods_content, item.getContent());
        // The points line is a fixed prefix followed by the required count. For example, a
        // requirement of 300 ends in "300".
        holder.setText(R.id.tv_goods_points, "\u79ef\u5206 " + item.getRequireNums());

        // Sold-out items hide the remaining line. Otherwise the line is made visible and set to a
        // fixed label followed by the remaining count.
        if (item.isSoldOut()) {
            holder.setGone(R.id.tv_goods_remain, true);
        } else {
            holder.setVisible(R.id.tv_goods_remain, true);
            holder.setText(R.id.tv_goods_remain, "\u5269\u4f59\u6570\u91cf:" + item.getRemainNums());
        }

    }
}
