/*
 * Lists WardrobeClassifyBean categories from the adapter_first_classify_dialog layout and marks
 * one of them as selected. The base adapter inflates that layout and builds a ViewHolder for each
 * row. bind fills the binding and sets the icon's selected state by comparing the row index with
 * selectedPosition. A tap only reports the bean and its index to the listener and does not move
 * the selection, so the owner decides whether to call setSelectedPosition and then refresh the
 * rows.
 */
package com.solmezo.motion.mvvm.ui.adapter.electronicWardrobe;

import android.view.View;

import com.solmezo.motion.R;
import com.solmezo.motion.databinding.AdapterFirstClassifyDialogBinding;
import com.solmezo.motion.entity.electronicWardrobe.WardrobeClassifyBean;
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractAdapter;
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FirstClassifyDialogAdapter extends BaseAbstractAdapter<WardrobeClassifyBean, AdapterFirstClassifyDialogBinding> {

    public Function2<? super WardrobeClassifyBean, ? super Integer, Unit> onItemClickListener;
    /**
     * Defaults to 0, so the first row is highlighted until something else is set. A value outside
     * 0 to count-1 leaves every row unselected.
     */
    public int selectedPosition;

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Only stores the index and does not redraw any rows. For example, moving the selection from 0
     * to 3 needs rows 0 and 3 to be rebound before the change shows.
     */
    public final void setSelectedPosition(int position) {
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
        return R.layout.adapter_first_classify_dialog;
    }

    @Override
    public BaseAbstractViewHolder<WardrobeClassifyBean, AdapterFirstClassifyDialogBinding> createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new ViewHolder(view);
    }

    public final class ViewHolder extends BaseAbstractViewHolder<WardrobeClassifyBean, AdapterFirstClassifyDialogBinding> {

        public ViewHolder(View parent) {
            super(parent);
            Intrinsics.checkNotNullParameter(parent, "parent");
        }

        @Override
        public void bind(WardrobeClassifyBean wardrobeClassifyBean, int index) {
            Intrinsics.checkNotNullParameter(wardrobeClassifyBean, "bean");
            super.bind(wardrobeClassifyBean, index);
            getBinding().setClassify(wardrobeClassifyBean);
            getBinding().executePendingBindings();
            // Selection is decided by the row's position, not by any field of the bean.
            getBinding().iconView.setSelected(index == FirstClassifyDialogAdapter.this.getSelectedPosition());

            getBinding().container.setOnClickListener(view ->
                    onItemClick(FirstClassifyDialogAdapter.this, wardrobeClassifyBean, index, view));
        }

        public static final void onItemClick(FirstClassifyDialogAdapter adapter, WardrobeClassifyBean bean, int index, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(bean, "$bean");
            // With no listener set, the tap does nothing.
            final Function2<WardrobeClassifyBean, Integer, Unit> listener = adapter.getOnItemClickListener();
            if (listener != null) {
                listener.invoke(bean, index);
            }
        }
    }
}
