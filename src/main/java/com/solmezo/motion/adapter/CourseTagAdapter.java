/*
 * Binds one chip per tag, showing its name and mirroring the tag's select and enable flags onto
 * the chip's selected and enabled states, so the chip's look can follow them.
 */
package com.solmezo.motion.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.TagEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CourseTagAdapter extends BaseQuickAdapter<TagEntity, BaseViewHolder> {

    public CourseTagAdapter(List<TagEntity> data) {
        super(R.layout.item_course_tag_layout, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(BaseViewHolder helper, TagEntity item) {
        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView tv = ((TextView) helper.getView(R.id.chip_course_tag_name));
        tv.setText(item.getName());
        Boolean selected = item.getSelect();
        // Both flags are boxed Booleans; the checks throw if either is null before it is unboxed
        // for the setter. Every tag must therefore carry both flags.
        Intrinsics.checkNotNullExpressionValue(selected, "item.select");
        tv.setSelected(selected);

        Boolean enabled = item.getEnable();
        Intrinsics.checkNotNullExpressionValue(enabled, "item.enable");
        tv.setEnabled(enabled);
    }
}
