/*
 * Binds each tag of a group as one text cell. The cell's selected state mirrors the item's select
 * flag, so the layout's selector styles chosen tags. HomeBottomMenuFilterAdapter's click handler
 * changes the flags and then notifies this adapter.
 */
package com.solmezo.motion.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.GroupTagList;

import java.util.List;

/**
 * 底部菜单 筛选 标签列表 适配器
 */
public final class HomeBottomMenuFilterTagAdapter extends BaseQuickAdapter<GroupTagList.DataBean.ItemsBean, BaseViewHolder> {

	public HomeBottomMenuFilterTagAdapter(List<GroupTagList.DataBean.ItemsBean> itemsBeans) {
		super(R.layout.item_home_botton_menu_filter_type_tag, itemsBeans);
	}

	@Override
	public void convert(BaseViewHolder helper, GroupTagList.DataBean.ItemsBean item) {
		TextView textView = helper.getView(R.id.tv_tag_title);
		textView.setText(item.getName());
		textView.setSelected(item.getSelect());
	}
}
