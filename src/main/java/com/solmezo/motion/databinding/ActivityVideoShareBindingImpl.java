/*
 * mapBindings gathers the inflated views into a twelve-slot array, and the constructor casts
 * eleven of them into the base constructor's parameters, keeping slot 0 as the root
 * ConstraintLayout. From then on dirtyFlags, guarded by synchronizing on this, only records
 * whether a rebind is pending: invalidateAll sets it, hasPendingBindings reads it, executeBindings
 * clears it.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solmezo.motion.R;

public class ActivityVideoShareBindingImpl extends ActivityVideoShareBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Ids fill slots 1 to 11; slot 0 is unlisted and read as the root.
        viewIdMap.put(R.id.toolbar_2, 1);
        viewIdMap.put(R.id.action_button, 2);
        viewIdMap.put(R.id.title_text, 3);
        viewIdMap.put(R.id.action_text_4, 4);
        viewIdMap.put(R.id.constraint_layout_2, 5);
        viewIdMap.put(R.id.first_image_2, 6);
        viewIdMap.put(R.id.second_image_2, 7);
        viewIdMap.put(R.id.edit_text, 8);
        viewIdMap.put(R.id.back_button_2, 9);
        viewIdMap.put(R.id.refresh_layout_3, 10);
        viewIdMap.put(R.id.recycler_view, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;

    public ActivityVideoShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one past the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }
    public ActivityVideoShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order. titleBack takes slot 2
        // (R.id.action_button) while actionButton takes slot 9 (R.id.back_button_2); firstImage
        // and secondImage take slots 6 and 7, titleText and tvMyShare slots 3 and 4. Each pair
        // shares a type, so a swapped index still compiles.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout after mapping.
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        // Moves dirtyFlags from its all-ones initializer to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
