/*
 * Shows WardrobeClassifyBean categories as a single-selection list whose selected row has larger
 * title text. On each bind, the row compares its index with selectedPosition, writes the result
 * into the bean's selected flag, pushes the bean into the binding, and sizes the title at 17 sp or
 * 15 sp. A tap, unless lockedState is 1, moves selectedPosition to the tapped row, reports it to
 * the listener, and rebinds every row so both the old and the new selection redraw.
 */
package com.solmezo.motion.mvvm.ui.adapter.electronicWardrobe;

import android.util.TypedValue;
import android.view.View;

import com.solmezo.motion.R;
import com.solmezo.motion.databinding.AdapterWardrobeClassLeftBinding;
import com.solmezo.motion.entity.electronicWardrobe.WardrobeClassifyBean;
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractAdapter;
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class WardrobeClassifyLeftAdapter extends BaseAbstractAdapter<WardrobeClassifyBean, AdapterWardrobeClassLeftBinding> {

    /**
     * While this equals 1, taps are ignored. Any other value lets taps change the selection.
     */
    public int lockedState;
    public int selectedPosition;
    public Function2<? super WardrobeClassifyBean, ? super Integer, Unit> onItemClickListener;

    public final int getLockedState() {
        return this.lockedState;
    }

    public final void setLockedState(int state) {
        this.lockedState = state;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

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
        return R.layout.adapter_wardrobe_class_left;
    }

    @Override
    public BaseAbstractViewHolder<WardrobeClassifyBean, AdapterWardrobeClassLeftBinding> createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new ViewHolder(view);
    }

    public final class ViewHolder extends BaseAbstractViewHolder<WardrobeClassifyBean, AdapterWardrobeClassLeftBinding> {
        /**
         * 构造方法
         *
         * @param parent 父视图
         */
        public ViewHolder(View parent) {
            super(parent);
            Intrinsics.checkNotNullParameter(parent, "parent");
        }

        @Override
        public void bind(WardrobeClassifyBean bean, int index) {
            Intrinsics.checkNotNullParameter(bean, "bean");

            super.bind(bean, index);
            // The bean's selected flag is rewritten on every bind, so after a bind it matches
            // selectedPosition whatever value it held before.
            bean.setSelected(index == WardrobeClassifyLeftAdapter.this.getSelectedPosition());
            getBinding().setClassifyBean(bean);
            getBinding().executePendingBindings();
            // For example, with selectedPosition 2, row 2 gets 17 sp and every other row gets 15
            // sp.
            if (bean.isSelected()) {
                getBinding().titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
            } else {
                getBinding().titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
            }

            getBinding().rootLayout.setOnClickListener(view ->
                    onItemClick(WardrobeClassifyLeftAdapter.this, index, bean, view));
        }

        public static final void onItemClick(WardrobeClassifyLeftAdapter adapter, int index, WardrobeClassifyBean bean, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(bean, "$bean");
            if (adapter.getLockedState() == 1) {
                return;
            }
            // Updated before the listener runs, so a listener that reads getSelectedPosition
            // already sees the tapped index.
            adapter.setSelectedPosition(index);
            final Function2<WardrobeClassifyBean, Integer, Unit> listener = adapter.getOnItemClickListener();
            if (listener != null) {
                listener.invoke(bean, index);
            }
            // Rebinding all rows is what clears the highlight on the previously selected row,
            // because the old index is not kept anywhere.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }
}
