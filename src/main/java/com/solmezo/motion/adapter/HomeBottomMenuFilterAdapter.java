/*
 * Shows one titled row per tag group, and each row holds a three-column grid of that group's tags
 * bound by HomeBottomMenuFilterTagAdapter. Tapping a tag flips its select flag and clears every
 * other tag in the same group, so after any tap a group holds at most one selected tag. The flags
 * are stored on the group's item objects, and each bind builds a new grid adapter over the same
 * items, so the selection shows again after rows are recycled.
 */
package com.solmezo.motion.adapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.GroupTagList;

import java.util.List;

/**
 * 底部菜单 筛选 菜单列表 适配器
 */
public final class HomeBottomMenuFilterAdapter extends BaseQuickAdapter<GroupTagList.DataBean, BaseViewHolder> {

	public HomeBottomMenuFilterAdapter(List<GroupTagList.DataBean> date) {
		super(R.layout.item_home_botton_menu_filter_type, date);
	}

	@Override
	public void convert(BaseViewHolder helper, final GroupTagList.DataBean item) {
		helper.<AppCompatTextView>getView(R.id.tv_title).setText(item.getName());
		//标签group
		RecyclerView rvTag = helper.getView(R.id.rv_tag);
		//标签items的适配器
		final HomeBottomMenuFilterTagAdapter filterTagAdapter = new HomeBottomMenuFilterTagAdapter(item.getItems());
		rvTag.setLayoutManager(new GridLayoutManager(getContext(), 3));
		rvTag.setAdapter(filterTagAdapter);
		filterTagAdapter.setOnItemClickListener((adapter, view, position) -> {
			//标签的集合
			List<GroupTagList.DataBean.ItemsBean> items = item.getItems();
			// The enhanced for loop gives no index, so i counts alongside it. For example, tapping
			// position 1 of three tags flips tag 1 and sets tags 0 and 2 to false.
			int i = 0;
			for (GroupTagList.DataBean.ItemsBean itemsBean : items) {
				if (i == position) {
					itemsBean.setSelect(!itemsBean.getSelect());
				} else {
					itemsBean.setSelect(false);
				}
				i++;
			}
			// The whole grid is redrawn because a tap can change two cells at once, the old
			// selection and the new one.
			adapter.notifyDataSetChanged();
		});
	}
}
