/*
 * Binds each daily reminder row to a title and a toggle icon, and registers the more and delete
 * views as child-click targets so that taps on them reach the adapter's child-click listener.
 */
package com.solmezo.motion.mvvm.ui.activity.daily;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.DailyRemindListBean;

import kotlin.jvm.internal.Intrinsics;

public final class DailyReminderAdapter extends BaseQuickAdapter<DailyRemindListBean, BaseViewHolder> {
    public DailyReminderAdapter() {
        super(R.layout.item_daily_reminder_list);
        int[] childClickIds = new int[2];
        childClickIds[0] = R.id.more;
        childClickIds[1] = R.id.menu_delete;
        addChildClickViewIds(childClickIds);
    }

    @Override
    public void convert(BaseViewHolder holder, DailyRemindListBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Remind types 1, 2 and 6 always show a fixed label; any other type falls back to
        // getRemindTitle(). For example, type 2 shows 天气预报 whatever title is stored. The toggle
        // shows on only when loop type is exactly 1.
        holder.setText(R.id.title, item.getRemindType() == 1 ? "微博热搜" : item.getRemindType() == 2 ? "天气预报" : item.getRemindType() == 6 ? "星座运势" : item.getRemindTitle()).setImageResource(R.id.toggle, item.getLoopType() == 1 ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
    }
}
