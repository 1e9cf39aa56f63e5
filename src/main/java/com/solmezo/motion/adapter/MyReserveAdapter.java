package com.solmezo.motion.adapter;

import android.widget.ImageView;

import app.media.ImageLoader;
import app.util.DateUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.order.MyReserveEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：私教预约列表
 */
public final class MyReserveAdapter extends BaseQuickAdapter<MyReserveEntity.DataBean, BaseViewHolder> {

    public int selectedIndex = -1;

    public MyReserveAdapter(@NotNull List<MyReserveEntity.DataBean> data) {
        super(R.layout.item_reserve, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull MyReserveEntity.DataBean item) {
        ImageLoader.loadCorners(getContext(), item.getCoverImage(), (ImageView) holder.getView(R.id.iv_course_cover));
        holder.setText(R.id.tv_reserve_time, (item.getBeginTime() != null ? item.getBeginTime() : "") + "   " + DateUtils2.INSTANCE.formatMinutes(item.getDuration()))
                .setText(R.id.tv_reserve_title, item.getTitle())
                .setVisible(R.id.tag_new_course, item.getTodoType() == 3 || item.getTodoType() == 1);
        // A canceled or refunded record, or training status 3, hides all three buttons before any
        // payment check runs.
        if (item.isCanceled() || item.isRefunded() || item.getTrainingStatus() == 3) {
            holder.setGone(R.id.btn_cancel, true)
                    .setGone(R.id.btn_order, true)
                    .setGone(R.id.btn_join, true);
        } else {
            // Free or paid bookings show order and hide join, and show cancel only while the
            // training status is 1. Bookings that are neither show cancel and join and hide order.
            if (item.isFree() || item.isPayed()) {
                holder.setGone(R.id.btn_cancel, item.getTrainingStatus() != 1)
                        .setGone(R.id.btn_order, false)
                        .setGone(R.id.btn_join, true);
            } else if (!item.isPayed()) {
                holder.setGone(R.id.btn_cancel, false)
                        .setGone(R.id.btn_order, true)
                        .setGone(R.id.btn_join, false);
            } else {
                holder.setGone(R.id.btn_cancel, true)
                        .setGone(R.id.btn_order, true)
                        .setGone(R.id.btn_join, true);
            }
        }
    }


    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

}
