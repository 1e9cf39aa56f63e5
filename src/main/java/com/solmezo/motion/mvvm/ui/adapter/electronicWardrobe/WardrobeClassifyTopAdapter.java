/*
 * Shows WardrobeClassifyBean categories as a single-selection strip in which the selected row's
 * title view is given the selected state. Each bind writes index == selectedPosition into the bean
 * and the title, then pushes the bean into the binding. A tap, unless lockedState is 1, moves
 * selectedPosition, calls the listener, and rebinds every row. The owner can select a row either
 * through a tap or by calling setSelectedPosition and then notifying the adapter.
 */
package com.solmezo.motion.mvvm.ui.adapter.electronicWardrobe;

import android.view.View;

import com.solmezo.motion.R;
import com.solmezo.motion.databinding.AdapterWardrobeClassifyTopBinding;
import com.solmezo.motion.entity.electronicWardrobe.WardrobeClassifyBean;
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractAdapter;
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class WardrobeClassifyTopAdapter extends BaseAbstractAdapter<WardrobeClassifyBean, AdapterWardrobeClassifyTopBinding> {

    /**
     * A value of 1 blocks taps, but the selection can still be changed through
     * setSelectedPosition.
     */
    public int lockedState;
    /**
     * Starts at 0, so the first row is selected before any tap.
     */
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
        return R.layout.adapter_wardrobe_classify_top;
    }

    @Override
    public BaseAbstractViewHolder<WardrobeClassifyBean, AdapterWardrobeClassifyTopBinding> createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new ViewHolder(view);
    }

    public final class ViewHolder extends BaseAbstractViewHolder<WardrobeClassifyBean, AdapterWardrobeClassifyTopBinding> {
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
            bean.setSelected(index == WardrobeClassifyTopAdapter.this.getSelectedPosition());
            // The title's selected state is taken from the flag just written on the bean, which
            // keeps the view and the data in step.
            getBinding().titleText.setSelected(bean.isSelected());
            getBinding().setClassifyBean(bean);
            getBinding().executePendingBindings();

            getBinding().rootLayout.setOnClickListener(view ->
                    onItemClick(WardrobeClassifyTopAdapter.this, index, bean, view));
        }

        public static final void onItemClick(WardrobeClassifyTopAdapter adapter, int index, WardrobeClassifyBean bean, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(bean, "$bean");
            // A locked tap changes nothing: the selection does not move, the listener is not
            // called, and nothing is redrawn.
            if (adapter.getLockedState() == 1) {
                return;
            }
            adapter.setSelectedPosition(index);
            final Function2<WardrobeClassifyBean, Integer, Unit> listener =
                    adapter.getOnItemClickListener();
            if (listener != null) {
                listener.invoke(bean, index);
            }
            // For example, tapping row 3 while row 1 is selected sets the position to 3 and
            // reports it, and the full rebind turns row 1 off and row 3 on.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }
}
