/*
 * Binds points-history records into item_points_details rows. Each row shows a cover, a name, a
 * date, and a value whose sign comes from the record type.
 */
package com.solmezo.motion.adapter;

import android.widget.ImageView;

import app.media.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.PointsDetailsEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：我的积分明细adapter
 */
public final class PointsDetailsAdapter extends BaseQuickAdapter<PointsDetailsEntity.DataBean, BaseViewHolder> {

    public PointsDetailsAdapter(@NotNull List<PointsDetailsEntity.DataBean> data) {
        super(R.layout.item_points_details, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull PointsDetailsEntity.DataBean item) {
        ImageLoader.loadCorners(getContext(), item.getCoverImage(), (ImageView) holder.getView(R.id.item_iv_cover));
        holder.setText(R.id.tv_items_name, item.getName());
        holder.setText(R.id.item_tv_time, item.getDate());
        // Types 0, 2 and 3 prefix the value with "+", and type 1 with "-". For example, type 1
        // with value 20 shows "-20". Other types do not set the price text.
        switch (item.getType()) {
            case 0:
            case 2:
            case 3:
                holder.setText(R.id.item_tv_price, "+" + item.getValue());
                break;
            case 1:
                holder.setText(R.id.item_tv_price, "-" + item.getValue());
                break;
        }
    }
}
