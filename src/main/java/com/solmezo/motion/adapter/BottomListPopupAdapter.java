/*
 * Binds bottom-popup rows listing found devices, one device name per row.
 */
package com.solmezo.motion.adapter;

import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.SearchDeviceEntity;

import java.util.List;

/**
 * 底部的弹窗的适配器
 */
public final class BottomListPopupAdapter extends BaseQuickAdapter<SearchDeviceEntity, BaseViewHolder> {

    public BottomListPopupAdapter(List<SearchDeviceEntity> data) {
        super(R.layout.item_bottomlip_layout, data);
    }


    /**
     * Gravity is set on every bind, so each row's name is centred whatever the layout declares.
     */
    @Override
    public void convert(BaseViewHolder holder, SearchDeviceEntity item) {
        ((AppCompatTextView) holder.getView(R.id.tv_item)).setText(item.getDeviceName());
        ((AppCompatTextView) holder.getView(R.id.tv_item)).setGravity(Gravity.CENTER);

    }
}
