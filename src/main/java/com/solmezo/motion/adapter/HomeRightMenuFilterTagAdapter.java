/*
 * Binds filter tags the same way as the bottom menu's tag list. In addition, while the last saved
 * device connection has connect type 1, any tag whose name is in disabledNames is shown in the
 * disabled colour and marked unclickable. The clickable flag is written back onto the item during
 * binding, so code that checks it sees the state from the most recent bind.
 */
package com.solmezo.motion.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.DeviceConnectMessageBean;
import com.solmezo.motion.entity.GroupTagList;
import com.solmezo.motion.util.device.DeviceManager;

import java.util.ArrayList;

/**
 * 筛选适配器
 */
public final class HomeRightMenuFilterTagAdapter extends BaseQuickAdapter<GroupTagList.DataBean.ItemsBean, BaseViewHolder> {
	/**
	 * This must be set before the first bind whenever the last connection has type 1, because
	 * convert calls contains on it without a null check.
	 */
	public ArrayList<String> disabledNames;

	@Override
	public void convert(BaseViewHolder helper, GroupTagList.DataBean.ItemsBean item) {
		TextView view = helper.getView(R.id.tv_tag_title);
		view.setText(item.getName());
		view.setSelected(item.getSelect());

		boolean selectAble = true;

		// The saved connection is read again on every bind, so a change of device shows at the
		// next refresh.
		DeviceConnectMessageBean bean = DeviceManager.Companion.getInstance().loadLastConnectMessage();
		if (bean != null && bean.getConnectType() == 1) {
			if (disabledNames.contains(item.getName())) {
				selectAble = false;
			}
		}
		item.setClickAble(selectAble);

		if (!selectAble) {
			view.setTextColor(getContext().getResources().getColor(R.color.tag_text_disable));
		} else {
			view.setTextColor(getContext().getResources().getColor(R.color.tag_text));
		}
	}

	/**
	 * Starts with no data list and uses the same tag layout as the bottom menu's tag adapter.
	 */
	protected HomeRightMenuFilterTagAdapter() {
		super(R.layout.item_home_botton_menu_filter_type_tag, null);
	}
}
