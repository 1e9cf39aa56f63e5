/*
 * Binds DrugBean items into the adapter_drug_item layout through data binding and passes row taps
 * to an optional listener. The base adapter inflates the layout named by getLayoutId and gets its
 * holders from createViewHolder. Each bind pushes the bean and the editable flag into the binding.
 * Taps reach the listener only while editable is true, so the same list can be shown read-only or
 * as one the user picks from.
 */
package com.solmezo.motion.mvvm.ui.adapter.blood;

import android.view.View;

import com.solmezo.motion.R;
import com.solmezo.motion.databinding.AdapterDrugItemBinding;
import com.solmezo.motion.entity.blood.DrugBean;
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractAdapter;
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DrugListAdapter extends BaseAbstractAdapter<DrugBean, AdapterDrugItemBinding> {

    public Function2<? super DrugBean, ? super Integer, Unit> onItemClickListener;
    /**
     * Read on every bind and every tap. Changing it does not redraw rows, so rows keep their old
     * selected look until they are bound again.
     */
    public boolean editable;

    public final boolean isEditable() {
        return this.editable;
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
    }

    public final Function2<DrugBean, Integer, Unit> getOnItemClickListener() {
        return (Function2<DrugBean, Integer, Unit>) this.onItemClickListener;
    }

    public final void setOnItemClickListener(Function2<? super DrugBean, ? super Integer, Unit> listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_drug_item;
    }

    @Override
    public BaseAbstractViewHolder<DrugBean, AdapterDrugItemBinding> createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new ViewHolder(view);
    }

    public final class ViewHolder extends BaseAbstractViewHolder<DrugBean, AdapterDrugItemBinding> {

        public ViewHolder(View parent) {
            super(parent);
            Intrinsics.checkNotNullParameter(parent, "parent");
        }

        @Override
        public void bind(DrugBean drugBean, int index) {
            Intrinsics.checkNotNullParameter(drugBean, "bean");
            super.bind(drugBean, index);
            getBinding().setDrug(drugBean);
            // The binding's selected value mirrors the adapter-wide editable flag, so every row
            // gets the same state rather than one per item.
            getBinding().setSelected(DrugListAdapter.this.isEditable());
            // Applies the new values at once instead of on the next frame, so a recycled row does
            // not briefly show the previous bean.
            getBinding().executePendingBindings();
            getBinding().container.setOnClickListener(v ->
                    onItemClick(DrugListAdapter.this, drugBean, index, v));
        }

        public static final void onItemClick(DrugListAdapter adapter, DrugBean bean, int index, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(bean, "$bean");
            // In read-only mode the tap is swallowed and the listener is never called.
            if (!adapter.isEditable()) {
                return;
            }
            final Function2<DrugBean, Integer, Unit> listener = adapter.getOnItemClickListener();
            if (listener != null) {
                listener.invoke(bean, index);
            }
        }

    }

}
