/*
 * Fills a history row for each training type with the type's title and a nested horizontal list of
 * that type's results. The nested list is drawn by a separate image adapter that is built from the
 * row's result list.
 */
package com.solmezo.motion.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmezo.motion.R;
import com.solmezo.motion.entity.HistoryUserEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryUserAdapter
    extends BaseQuickAdapter<HistoryUserEntity.DataBean, BaseViewHolder> {

    public HistoryUserAdapter(List<HistoryUserEntity.DataBean> data) {
        super(R.layout.item_history_user_layout, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(BaseViewHolder helper, HistoryUserEntity.DataBean item) {
        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        RecyclerView rv = ((RecyclerView) helper.getView(R.id.rv_item_history_user_image));

        // getTrainTypeDTO() must not be null, or reading its title throws.
        helper.setText(R.id.tv_item_history_user_type,
           item.getTrainTypeDTO().getTitle());

        List<HistoryUserEntity.DataBean.ResultListBean> resultList = item.getResultList();
        // The result list must be non-null before it is handed to the nested adapter, which also
        // requires non-null data.
        Intrinsics.checkNotNullExpressionValue(resultList, "item.resultList");
        // Each bind creates a new adapter and layout manager, replacing whatever a recycled row's
        // nested list held before.
        HistoryUserImageAdapter historyAdapter = new HistoryUserImageAdapter(resultList);
        rv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        rv.setAdapter(historyAdapter);

    }
}
