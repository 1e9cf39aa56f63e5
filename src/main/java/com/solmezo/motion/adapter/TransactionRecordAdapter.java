/*
 * Lists exchange records: each row shows the product image, title, a time formatted from a seconds
 * value, and the points with a minus sign in front. For product type 3 only, a status label is
 * shown whose text comes from the record's status.
 */
package com.solmezo.motion.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.Row;

import app.media.ImageLoader;
import app.util.DateUtils2;

import java.util.List;

public final class TransactionRecordAdapter extends BaseQuickAdapter<Row, BaseViewHolder> {

    public TransactionRecordAdapter(List<Row> data) {
        super(R.layout.item_transaction_record, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Row item) {
        ImageView img = holder.getView(R.id.item_tr_img);
        ImageLoader.loadCorners(getContext(), item.getCoverImage(), img);
        holder.setText(R.id.item_tr_title, item.getProductTitle());
        holder.setText(R.id.item_tr_time, DateUtils2.formatDateFromSeconds(item.getExchangeDate()));
        // For example, 120 points is shown as "-120".
        holder.setText(R.id.item_tr_points, "-" + item.getPoints());
        TextView status = holder.getView(R.id.status_text);
        if (item.getProductType() == 3) {
            status.setVisibility(View.VISIBLE);
            // 设置背景透明度
            status.getBackground().mutate().setAlpha(22);
            // Status 0 and 1 each have their own label; every other value, negatives included,
            // falls to the default label.
            switch (item.getStatus()) {
                case 0:
                    status.setText("填写地址");
                    break;
                case 1:
                    status.setText("查看地址");
                    break;
                default:
                    status.setText("查看进度");
                    break;
            }

        } else {
            // Other product types hide the label entirely, and since both branches set visibility,
            // a recycled row never shows a stale label.
            status.setVisibility(View.GONE);
        }

    }
}
