/*
 * Shows a container of live entries in a horizontal ViewPager2 and keeps a bound detail view in
 * step with the selected page. The page-change callback records the page index and rebinds the
 * detail from the current bean. bind clamps that remembered index to the new list, binds the
 * matching entry, and then replaces the pager adapter's items.
 */
package com.solmezo.motion.mvvm.ui.adapter.home;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.solmezo.motion.databinding.AdapterHomeCourseLivingBinding;
import com.solmezo.motion.entity.home.HomeCourseLivingContainerBean;
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder;

import org.jetbrains.annotations.NotNull;

public final class HomeCourseLivingViewHolder
extends BaseAbstractViewHolder<HomeCourseLivingContainerBean, AdapterHomeCourseLivingBinding> {


    public HomeCourseLivingViewHolder(@NotNull View parent) {
        super(parent);
        getBinding().viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The adapter field is declared below, but Java runs field initialisers right after
        // super() and before the rest of the constructor, so it is already non-null here.
        getBinding().viewPager.setAdapter(adapter);
        getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                pageIndex = position;
                // Reads the list through getBean(), so it always uses whichever container was
                // bound last.
                getBinding().setLivingBean(getBean().getLivingList().get(position));
            }
        });
    }

    public final LivingAdapter adapter = new LivingAdapter();
    /**
     * Last page reported by the pager; bind reuses it while it is still inside the new list.
     */
    public int pageIndex;

    @Override
    public void bind(@NotNull HomeCourseLivingContainerBean bean, int position) {
        super.bind(bean, position);
        // A remembered index of 3 with a new list of 2 entries resets to 0. On an empty list
        // size() - 1 is -1, so the index also resets to 0 and the next line binds null.
        if (pageIndex > bean.getLivingList().size() - 1) pageIndex = 0;
        getBinding().setLivingBean(bean.getLivingList().isEmpty() ? null : bean.getLivingList().get(pageIndex));
        getBinding().executePendingBindings();
        adapter.setItems(bean.getLivingList());
        adapter.notifyDataSetChanged();
    }
}
