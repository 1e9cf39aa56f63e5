/*
 * Builds the home main page binding from its inflated layout and keeps the included living block
 * in step with it. mapBindings fills a 14-slot array: slot 0 is the root, slot 1 the included
 * living binding, and slots 2 to 13 the views with ids. Invalidation, pending checks, the
 * lifecycle owner and each binding pass are forwarded to the nested binding. A change reported for
 * local field 0 sets bit 0x1.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.R;

public class FragmentHomeMainBindingImpl extends FragmentHomeMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The includes table is sized to the same 14 slots. For the root (index 0) it places the
        // adapter_home_main_living include at slot 1, which is why the id map below starts at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[] {"adapter_home_main_living"},
            new int[] {1},
            new int[] {R.layout.adapter_home_main_living});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.home_image_view_second, 4);
        sViewsWithIds.put(R.id.home_refresh_layout, 5);
        sViewsWithIds.put(R.id.home_tab_layout, 6);
        sViewsWithIds.put(R.id.home_view_pager, 7);
        sViewsWithIds.put(R.id.iv_all_menu, 8);
        sViewsWithIds.put(R.id.iv_search, 9);
        sViewsWithIds.put(R.id.ll_all_menu, 10);
        sViewsWithIds.put(R.id.menu_group_view, 11);
        sViewsWithIds.put(R.id.star_view_pager, 12);
        sViewsWithIds.put(R.id.video_view, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.solmezo.motion.databinding.AdapterHomeMainLivingBinding) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.youth.banner.Banner) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.solmezo.motion.custom.MenuGroupView) bindings[11]
            , (com.solmezo.motion.custom.StarViewPager) bindings[12]
            , (android.widget.VideoView) bindings[13]
            );
        // Registers this binding as the container of the living block, so the nested binding's
        // rebind requests are routed through this one.
        setContainedBinding(this.layoutLiving);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. The nested binding is invalidated separately on
                // the next line because its flags live in its own object.
                mDirtyFlags = 0x2L;
        }
        layoutLiving.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, so this returns true until both levels
        // are clear.
        if (layoutLiving.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutLiving.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Per the flag table, local field 0 is the living block. Only field id 0 marks it dirty
        // with 0x1 and returns true. Any other field or id returns false and leaves the flags
        // unchanged.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested binding's own pass from inside this one, so the living block is updated
        // within the page's pass.
        executeBindingsOn(layoutLiving);
    }
    // Dirty flag bits:
    // 0x1L: layoutLiving
    // 0x2L: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
