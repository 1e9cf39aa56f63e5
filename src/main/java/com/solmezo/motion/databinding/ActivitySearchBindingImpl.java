/*
 * Concrete binding for the search layout: a static table gives each id-bearing view a slot,
 * mapBindings walks the inflated root into a 17-slot array, and the constructor casts those slots
 * into the parent's view fields. The layout binds no variables or expressions, so the dirty-flag
 * cycle is minimal. invalidateAll raises bit 0 and requests a rebind, executeBindings only clears
 * the flags, and hasPendingBindings reports whether that clearing has happened yet.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solmezo.motion.R;
import com.solmezo.motion.custom.tablayout.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        sIncludes = null;
        // Slot 0 is the root layout, so the ids take slots 1 to 16; the 17 passed to mapBindings
        // is this highest slot plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clear_icon, 1);
        sViewsWithIds.put(R.id.search_icon, 2);
        sViewsWithIds.put(R.id.search_input, 3);
        sViewsWithIds.put(R.id.back_icon, 4);
        sViewsWithIds.put(R.id.second_text_view, 5);
        sViewsWithIds.put(R.id.refresh_layout_2, 6);
        sViewsWithIds.put(R.id.history_container, 7);
        sViewsWithIds.put(R.id.hint_text, 8);
        sViewsWithIds.put(R.id.divider_2, 9);
        sViewsWithIds.put(R.id.history_tags, 10);
        sViewsWithIds.put(R.id.cancel_text, 11);
        sViewsWithIds.put(R.id.history_divider, 12);
        sViewsWithIds.put(R.id.hot_tags, 13);
        sViewsWithIds.put(R.id.hot_container, 14);
        sViewsWithIds.put(R.id.tab_layout, 15);
        sViewsWithIds.put(R.id.result_pager, 16);
    }
    
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;
    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots come from the table above, not from the parameter order. For example, searchInput
        // is slot 3 (search_input), emptyText takes slot 5 (second_text_view) and divider takes
        // slot 9 (divider_2).
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (View) bindings[9]
            , (TagFlowLayout) bindings[10]
            , (LinearLayoutCompat) bindings[7]
            , (View) bindings[12]
            , (TagFlowLayout) bindings[13]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayoutCompat) bindings[14]
            , (TextView) bindings[11]
            , (ViewPager) bindings[16]
            , (SmartRefreshLayout) bindings[6]
            , (TabLayout) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        

        // Schedules the first binding pass, leaving bit 0 set until executeBindings runs.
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
        boolean variableSet = true;
            return variableSet;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions are bound, so executing only zeroes the flags under the lock, and
     * hasPendingBindings returns false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
