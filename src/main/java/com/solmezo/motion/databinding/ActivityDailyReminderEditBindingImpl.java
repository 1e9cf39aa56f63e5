/*
 * Wires a layout whose root is a LinearLayout to three views, a close button, a ViewPager2 and a
 * TabLayout, by mapping their ids to array slots and passing the cast views to the superclass
 * constructor. The constructor maps the view tree and tags the root, then invalidateAll marks the
 * binding dirty and asks for a rebind. executeBindings later copies and clears the dirty flags
 * under the same lock that invalidateAll and hasPendingBindings use. The layout has no variables
 * and observes no fields, so setVariable and onFieldChange report false and no view is written.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.R;

public class ActivityDailyReminderEditBindingImpl extends ActivityDailyReminderEditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings fills, and slot 0 is kept for the root.
        // These three ids therefore need an array of 4; for example, R.id.pager lands in
        // bindings[2] and is cast to ViewPager2.
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDailyReminderEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDailyReminderEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Dirty flag bits:
    // 0x1L: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
