/*
 * Binds the item_add_material_library_parent layout with no observed fields, since onFieldChange
 * always returns false, and an executeBindings that sets no views, so binding state is only
 * whether a rebind is pending. The constructor maps views into a five-slot array, hands four of
 * them to the parent class, tags the root and calls invalidateAll; executeBindings then clears the
 * dirty flags. The methods here touch mDirtyFlags only inside synchronized(this).
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.solmezo.motion.R;

public class ItemAddMaterialLibraryParentBindingImpl extends ItemAddMaterialLibraryParentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recommend_button, 1);
        sViewsWithIds.put(R.id.collect_button, 2);
        sViewsWithIds.put(R.id.no_data_button, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public ItemAddMaterialLibraryParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order decides each field: slot 2 (collect_button) becomes secondText, slot 3
     * (no_data_button) thirdText, slot 1 (recommend_button) tvChangeBatch and slot 4 recyclerView;
     * setRootTag then stores this binding on the root view.
     */
    public ItemAddMaterialLibraryParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
