/*
 * Binds grouped tag items to chips in the same layout as the plain tag adapter, showing the name
 * and selected state. The chip's enabled state is copied from the item only when showEnabled is
 * true.
 */
package com.solmezo.motion.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.GroupTagList;

import kotlin.jvm.internal.Intrinsics;

public final class CourseTagNewAdapter extends BaseQuickAdapter<GroupTagList.DataBean.ItemsBean, BaseViewHolder> {

    /**
     * Starts false. While false, setEnabled is never called, so a chip keeps whatever enabled
     * state it already had, including one set on a recycled holder. Set this before items bind, or
     * refresh the list after changing it.
     */
    public boolean showEnabled;

    @Override
    public void convert(BaseViewHolder helper, GroupTagList.DataBean.ItemsBean item) {
        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView tv = ((TextView) helper.getView(R.id.chip_course_tag_name));
        tv.setText(item.getName());
        Boolean selected = item.getSelect();
        // The item's select flag must not be null; the check throws before the value is unboxed.
        Intrinsics.checkNotNullExpressionValue(selected, "item.select");
        tv.setSelected(selected);

        if (showEnabled) {
            Boolean enabled = item.getEnabled();
            Intrinsics.checkNotNullExpressionValue(enabled, "item.enabled");
            tv.setEnabled(enabled);
        }
    }

    /**
     * The class is final and this constructor is protected, so only code in this package can
     * create it. It passes null data.
     */
    protected CourseTagNewAdapter() {
        super(R.layout.item_course_tag_layout, null);
    }
}
