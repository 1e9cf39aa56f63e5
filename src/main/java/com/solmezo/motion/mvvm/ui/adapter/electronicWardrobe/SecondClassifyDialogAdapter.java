/*
 * Lists WardrobeClassifyBean entries from the adapter_second_classify_dialog layout and marks the
 * row at selectedPosition. The base adapter calls getLayoutId and createViewHolder to build the
 * rows. bind pushes the bean into the binding as wardrobeClassify and sets the icon's selected
 * state from the row index. Tapping the container only reports the bean and its index to the
 * listener. The selection stays where it is unless the owner updates selectedPosition and notifies
 * the adapter.
 */
package com.solmezo.motion.mvvm.ui.adapter.electronicWardrobe;

import android.view.View;

import com.solmezo.motion.R;
import com.solmezo.motion.databinding.AdapterSecondClassifyDialogBinding;
import com.solmezo.motion.entity.electronicWardrobe.WardrobeClassifyBean;
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractAdapter;
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * 二级列表数据适配器
 */
public final class SecondClassifyDialogAdapter extends BaseAbstractAdapter<WardrobeClassifyBean, AdapterSecondClassifyDialogBinding> {

    /**
     * Zero by default, which highlights the first row. For example, with four rows a value of 2
     * selects only the third icon, while 4 or -1 selects none.
     */
    public int selectedPosition;
    public Function2<? super WardrobeClassifyBean, ? super Integer, Unit> onItemClickListener;

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int position) {
        // No redraw happens here, so the owner must notify the adapter before the new highlight
        // appears.
        this.selectedPosition = position;
    }

    public final Function2<WardrobeClassifyBean, Integer, Unit> getOnItemClickListener() {
        return (Function2<WardrobeClassifyBean, Integer, Unit>) this.onItemClickListener;
    }

    public final void setOnItemClickListener(Function2<? super WardrobeClassifyBean, ? super Integer, Unit> listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_second_classify_dialog;
    }

    @Override
    public BaseAbstractViewHolder<WardrobeClassifyBean, AdapterSecondClassifyDialogBinding> createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new ViewHolder(view);
    }

    public final class ViewHolder extends BaseAbstractViewHolder<WardrobeClassifyBean, AdapterSecondClassifyDialogBinding> {

        public ViewHolder(View parent) {
            super(parent);
            Intrinsics.checkNotNullParameter(parent, "parent");
        }

        @Override
        public void bind(WardrobeClassifyBean wardrobeClassifyBean, int index) {
            Intrinsics.checkNotNullParameter(wardrobeClassifyBean, "bean");
            getBinding().setWardrobeClassify(wardrobeClassifyBean);
            getBinding().executePendingBindings();
            getBinding().iconView.setSelected(index == SecondClassifyDialogAdapter.this.getSelectedPosition());

            // The click handler keeps the index from this bind, so it reports the position the row
            // had when it was last bound.
            getBinding().containerLayout.setOnClickListener(view ->
                    onItemClick(SecondClassifyDialogAdapter.this, wardrobeClassifyBean, index, view));
        }

        public static final void onItemClick(SecondClassifyDialogAdapter adapter, WardrobeClassifyBean bean, int index, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(bean, "$bean");
            final Function2<WardrobeClassifyBean, Integer, Unit> listener = adapter.getOnItemClickListener();
            if (listener != null) {
                listener.invoke(bean, index);
            }
        }
    }

}
