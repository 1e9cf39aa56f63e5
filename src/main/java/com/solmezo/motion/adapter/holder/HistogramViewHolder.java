/*
 * Holds a histogram row: bindData passes the bean's max number, list and has-more flag to
 * HistogramGroupView, then hands over the load-more callback and the item-select callback. Both
 * setters must run before bindData, because the callbacks are read only at bind time, and a later
 * change reaches the view only on the next bind.
 */
package com.solmezo.motion.adapter.holder;

import android.view.View;

import com.solmezo.motion.R;
import com.solmezo.motion.custom.histogram.HistogramGroupView;
import com.solmezo.motion.entity.userdata.BaseBodyDataViewHolder;
import com.solmezo.motion.entity.userdata.BodyDataHistogramBean;
import com.solmezo.motion.entity.userdata.BodyDataItemType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HistogramViewHolder extends BaseBodyDataViewHolder {

    public final HistogramGroupView histogramView;

    /**
     * Kotlin Function1 callbacks that take an Integer; they stay null until their setters run and
     * are passed on as they are.
     */
    public Function1<? super Integer, Unit> loadMoreListener;
    public Function1<? super Integer, Unit> itemClickListener;

    public HistogramViewHolder(View itemView) {
        super(itemView);
        histogramView = itemView.findViewById(R.id.histogram_group);
    }

    public final void setItemClickListener(Function1<? super Integer, Unit> itemClick) {
        itemClickListener = itemClick;
    }

    public final void setLoadMoreListener(Function1<? super Integer, Unit> loadMore) {
        loadMoreListener = loadMore;
    }

    @Override
    public void bindData(BodyDataItemType bean) {
        if (!(bean instanceof BodyDataHistogramBean)) return;
        BodyDataHistogramBean histogramBean = (BodyDataHistogramBean) bean;
        // The max number goes to setItemWidth and is set before the data.
        histogramView.setItemWidth(histogramBean.getMaxNum());
        histogramView.setData(histogramBean.getList());
        histogramView.setHasMore(histogramBean.getHasMore());
        histogramView.setLoadMoreListener(loadMoreListener);
        // The select listener is set on the view's adapter rather than on the view itself.
        histogramView.getAdapter().setSelectListener(itemClickListener);
    }
}
