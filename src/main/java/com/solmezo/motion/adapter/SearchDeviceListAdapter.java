/*
 * Shows one row per found device, and each row displays only the device name taken from its
 * entity.
 */
package com.solmezo.motion.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.SearchDeviceEntity;

import java.util.List;

/**
 * 设备列表的Adapter
 */
public final class SearchDeviceListAdapter extends BaseQuickAdapter<SearchDeviceEntity, BaseViewHolder> {

    public SearchDeviceListAdapter(List<SearchDeviceEntity> data) {
        super(R.layout.item_search_device_list, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SearchDeviceEntity item) {
        // getView is generic, so the layout's device_name view must be an AppCompatTextView or a
        // subclass, or this assignment fails at runtime with a ClassCastException.
        AppCompatTextView deviceName = holder.getView(R.id.device_name);
        deviceName.setText(item.getDeviceName());
    }
}
