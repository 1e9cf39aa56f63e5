/*
 * Shows a course list item's sub-items in a two-column grid nested inside the outer list. The
 * constructor converts fixed dp spacings to pixels. It then installs a 2-span GridLayoutManager,
 * this holder's grid adapter and an item decoration that pads the two columns in mirror image.
 * bind only hands the adapter the item's sub-item list and refreshes it. The adapter and
 * decoration stay with the holder when it is recycled for another item.
 */
package com.solmezo.motion.mvvm.ui.adapter.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmezo.motion.databinding.AdapterHomeCourseGridBinding;
import com.solmezo.motion.entity.home.HomeCourseListItemBean;
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder;

import app.util.DeviceUtils;

import org.jetbrains.annotations.NotNull;

public final class HomeCourseGridViewHolder
        extends BaseAbstractViewHolder<HomeCourseListItemBean, AdapterHomeCourseGridBinding> {

    public final HomeCourseGridAdapter adapter = new HomeCourseGridAdapter();
    public final int leadingSpacing; //左间隔距离
    public final int gapSpacing; //中间间隔距离
    /**
     * Top offset given to every grid cell, including those in the first row.
     */
    public final int topSpacing;

    public HomeCourseGridViewHolder(@NotNull View parent) {
        super(parent);
        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
        leadingSpacing = deviceUtils.dp2px(13.0F);
        gapSpacing = deviceUtils.dp2px(5.0F);
        topSpacing = deviceUtils.dp2px(20.0F);
        getBinding().recyclerView.setLayoutManager(
                new GridLayoutManager(getContext(), 2));
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().recyclerView.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // A view being removed can report -1 here; in Java -1 % 2 is -1, so such a
                        // view takes the right-column branch.
                        int position = getBinding().recyclerView.getChildAdapterPosition(view);
                        // In a 2-span grid, even adapter positions fall in the left column. For
                        // example, position 0 gets 13dp left and 5dp right, and position 1 gets
                        // 5dp left and 13dp right. Both outer edges get 13dp and the two columns
                        // are 10dp apart in total.
                        if (position % 2 == 0) {
                            outRect.left = leadingSpacing;
                            outRect.right = gapSpacing;
                        } else {
                            outRect.left = gapSpacing;
                            outRect.right = leadingSpacing;
                        }
                        outRect.top = topSpacing;

                    }
                });

    }


    @Override
    public void bind(@NotNull HomeCourseListItemBean bean, int position) {
        super.bind(bean, position);
        adapter.setItems(bean.getStyleSubItemList());
        // The whole list is replaced, so a full refresh is used rather than per-item change
        // notifications.
        adapter.notifyDataSetChanged();
    }
}
