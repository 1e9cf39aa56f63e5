/*
 * Binds one date cell per tag: the day text shows the tag's name and its selected state, and a
 * second text shows the tag's extra string.
 */
package com.solmezo.motion.adapter;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.TagEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryNewDateAdapter extends BaseQuickAdapter<TagEntity, BaseViewHolder> {

    public HistoryNewDateAdapter(List<TagEntity> data) {
        super(R.layout.item_history_new_date_layout, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(BaseViewHolder helper, TagEntity item) {
        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView tv = ((AppCompatTextView) helper.getView(R.id.tv_item_history_new_date_day));
        tv.setText(item.getName());
        Boolean selected = item.getSelect();
        // The select flag must be non-null; the check throws before unboxing.
        Intrinsics.checkNotNullExpressionValue(selected, "item.select");
        tv.setSelected(selected);
        TextView tvcontent = ((AppCompatTextView) helper.getView(R.id.tv_item_history_new_date_content));
        // The extra text is set on every bind, so a recycled cell never keeps an earlier date's
        // content.
        tvcontent.setText(item.getExtra());
    }
}
