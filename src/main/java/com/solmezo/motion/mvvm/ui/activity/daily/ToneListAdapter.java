/*
 * Binds each tone row to its name and shows the selected mark only for an item whose checked flag
 * is set, which ToneListPop sets when a row is tapped.
 */
package com.solmezo.motion.mvvm.ui.activity.daily;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.ToneListBean;

import kotlin.jvm.internal.Intrinsics;

public final class ToneListAdapter extends BaseQuickAdapter<ToneListBean, BaseViewHolder> {
    public ToneListAdapter() {
        super(R.layout.item_daily_tone);
    }

    @Override
    public void convert(BaseViewHolder holder, ToneListBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(R.id.toneText, item.getToneName()).setVisible(R.id.selectedImg, item.isChecked());
    }
}
