/*
 * mapBindings gathers the inflated views into a six-slot array; the constructor wraps slot 2 in a
 * LoadNoDataBinding, casts slots 1, 3, 4 and 5 into the base fields and keeps slot 0 as the root
 * FrameLayout. dirtyFlags, guarded by synchronizing on this, then records only whether a rebind is
 * pending.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solmezo.motion.R;

public class ActivityVideoCallBindingImpl extends ActivityVideoCallBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Ids fill slots 2 to 5; slots 0 and 1 are unlisted, and the constructor treats them as
        // the root and the frameLayout field.
        viewIdMap.put(R.id.empty_include, 2);
        viewIdMap.put(R.id.refresh_layout, 3);
        viewIdMap.put(R.id.recycler_view_2, 4);
        viewIdMap.put(R.id.guide_view, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrameLayout;

    public ActivityVideoCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    public ActivityVideoCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is bound as its own LoadNoDataBinding when a view was found there and becomes
        // null otherwise, so loadNoData can be null.
        super(bindingComponent, root, 0
            , bindings[2] != null ? com.solmezo.motion.databinding.LoadNoDataBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.FrameLayout) bindings[1]
            , (com.solmezo.motion.custom.GuideView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        // frameLayout comes from unlisted slot 1, so its tag is cleared here just as the root's
        // is.
        this.frameLayout.setTag(null);
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.rootFrameLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1, replacing its all-ones initializer, so a rebind is pending once
        // construction ends.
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
