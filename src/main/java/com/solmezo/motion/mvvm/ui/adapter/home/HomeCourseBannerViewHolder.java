/*
 * Binds a course list item to a banner carousel. The constructor attaches a rounded-lines
 * indicator once. Each bind with a non-empty sub-item list sets the data-binding variable and
 * passes that list to one banner adapter, which is created on the first such bind and reused after
 * that.
 */
package com.solmezo.motion.mvvm.ui.adapter.home;

import android.view.View;

import com.solmezo.motion.databinding.AdapterHomeCourseBannerBinding;
import com.solmezo.motion.entity.home.HomeCourseListItemBean;
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder;
import com.youth.banner.indicator.RoundLinesIndicator;

import org.jetbrains.annotations.NotNull;

public final class HomeCourseBannerViewHolder
        extends BaseAbstractViewHolder<HomeCourseListItemBean, AdapterHomeCourseBannerBinding> {

    public HomeCourseBannerAdapter adapter;

    public HomeCourseBannerViewHolder(@NotNull View parent) {
        super(parent);
        getBinding().banner.setIndicator(new RoundLinesIndicator(getContext()));
    }

    @Override
    public void bind(@NotNull HomeCourseListItemBean bean, int position) {
        super.bind(bean, position);
        // A null or empty sub-item list returns early, so the layout keeps what it showed before
        // and no adapter is created yet.
        if (bean.getStyleSubItemList() == null || bean.getStyleSubItemList().isEmpty()) {
            return;
        }
        getBinding().setListItem(bean);
        getBinding().executePendingBindings();
        // Created only once per holder, so later binds reuse the same banner adapter and change
        // only its data.
        if (adapter == null) {
            adapter = new HomeCourseBannerAdapter(bean.getStyleSubItemList());
            getBinding().banner.setAdapter(adapter);
        }
        // On the first bind this repeats the list already given to the constructor; on later binds
        // it passes in the new item's slides.
        adapter.setDatas(bean.getStyleSubItemList());
    }
}
