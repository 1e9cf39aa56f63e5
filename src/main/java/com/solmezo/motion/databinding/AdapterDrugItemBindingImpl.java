/*
 * Binds a selected flag and a DrugBean to a drug row. Each variable has its own dirty bit, 0x1 for
 * selected and 0x2 for drug, with 0x4 forcing both; executeBindings checks each part against its
 * own mask, so changing one variable reapplies only the views that depend on it. The selected flag
 * drives checkView's visibility, while the drug's own selected field drives its checked state and
 * its name fills nameView.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.blood.DrugBean;

import app.util.view.binding.ViewBindingAdapters;

public class AdapterDrugItemBindingImpl extends AdapterDrugItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id; all three are found through their binding tags.
        sViewsWithIds = null;
    }

    public AdapterDrugItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the container, 1 the name text and 2 the check icon, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AdapterDrugItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.checkView.setTag(null);
        this.container.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both the 0x5 and 0x6 masks, so the next pass refreshes every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 routes to setSelected and id 1 to setDrug; any other id returns false.
        if (7 == variableId) {
            setSelected((Boolean) variable);
        } else if (1 == variableId) {
            setDrug((com.solmezo.motion.entity.blood.DrugBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        // Sets only bit 0x1, so the next pass skips the drug reads and leaves the name and checked
        // state alone.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setDrug(@Nullable DrugBean Drug) {
        this.mDrug = Drug;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        com.solmezo.motion.entity.blood.DrugBean drug = mDrug;
        java.lang.String drugDrugName = null;
        boolean drugSelected = false;
        boolean selectedBoolean = false;

        // 0x5 is the selected bit or the full bit. Example: after only setSelected the flags are
        // 0x1, so 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero; only visibility is reapplied.
        // safeUnbox turns a null selected into false.
        if ((dirtyFlags & 0x5L) != 0) {
            // read selected

            selectedBoolean = ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null drug leaves the name null and the checked state false.
            if (drug != null) {
                // read drug.selected
                drugSelected = drug.isSelected();
            }
            if (drug != null) {
                // read drug.drugName
                drugDrugName = drug.getDrugName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // checkView takes two inputs: its visibility from the row's selected flag here, and
            // its checked state from the drug below.
            ViewBindingAdapters.setVisible(this.checkView, selectedBoolean);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapters.setChecked(this.checkView, drugSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, drugDrugName);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): drug
        flag 2 (0x4L): null
    flag mapping end*/
}
