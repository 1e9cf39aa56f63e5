/*
 * Displays a course list item as a header plus a horizontal strip of text cards. The constructor
 * turns dp spacings into pixels, then sets a horizontal LinearLayoutManager, the row adapter and
 * an item decoration. bind sets the header binding and gives the adapter the item's sub-item list,
 * then refreshes it. The decoration and adapter belong to this holder and are reused when it is
 * recycled for another item.
 */
package com.solmezo.motion.mvvm.ui.adapter.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.databinding.AdapterHomeCourseVerticalTextBinding;
import com.solmezo.motion.entity.home.HomeCourseListItemBean;
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder;

import app.util.DeviceUtils;

import org.jetbrains.annotations.NotNull;

public final class HomeCourseVerticalTextViewHolder
        extends BaseAbstractViewHolder<HomeCourseListItemBean, AdapterHomeCourseVerticalTextBinding> {

    public final HomeCourseVerticalTextAdapter adapter = new HomeCourseVerticalTextAdapter();
    public final int leadingSpacing;//左间隔距离
    public final int gapSpacing;//中间间隔距离
    public final int spareSpacing;
    public final int topSpacing;//上边间隔距离

    public HomeCourseVerticalTextViewHolder(@NotNull View parent) {
        super(parent);
        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
        leadingSpacing = deviceUtils.dp2px(13.0F);
        gapSpacing = deviceUtils.dp2px(10.0F);
        spareSpacing = deviceUtils.dp2px(20.0F);
        // Every value here is in pixels for the current screen density, so the decoration below
        // can assign it to the Rect directly.
        topSpacing = deviceUtils.dp2px(16.0F);
        getBinding().recyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().recyclerView.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                        // The base implementation zeroes the rectangle, so any side not set below
                        // stays 0.
                        super.getItemOffsets(outRect, view, parent, state);
                        int position = parent.getChildAdapterPosition(view);
                        // Only adapter position 0 gets the 13dp leading inset. Later cards are
                        // separated only by each card's 10dp right offset, so the last card also
                        // ends with 10dp of space.
                        if (position == 0)
                            outRect.left = leadingSpacing;
                        // The strip has one row, so this 16dp applies to every card equally.
                        outRect.top = topSpacing;
                        outRect.right = gapSpacing;

                    }
                });

    }


    @Override
    public void bind(@NotNull HomeCourseListItemBean bean, int position) {
        super.bind(bean, position);
        getBinding().setCourseListItem(bean);
        adapter.setItems(bean.getStyleSubItemList());
        // The whole sub-item list is replaced, so a full refresh is used instead of per-item
        // notifications.
        adapter.notifyDataSetChanged();
    }
}
