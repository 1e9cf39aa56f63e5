/*
 * Binds the recommend page, forwards work to its two included bindings and pushes the bean's top
 * data into the top-welcome block. mapBindings fills 8 slots: slot 0 is the root, slots 1 and 2
 * the living and top-welcome includes, and slots 3 to 7 the views. setRecommendBean, called
 * directly or through setVariable, sets bit 0x4 and requests a rebind. executeBindings then reads
 * getTop() from the bean and calls layoutTop.setTop before running both nested passes.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.R;

public class FragmentHomeRecommendBindingImpl extends FragmentHomeRecommendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both includes belong to the root (index 0) and take slots 1 and 2, so the id map
        // continues at 3.
        sIncludes.setIncludes(0,
            new String[] {"adapter_home_course_living", "adapter_home_course_top_welcome"},
            new int[] {1, 2},
            new int[] {R.layout.adapter_home_course_living, R.layout.adapter_home_course_top_welcome});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.recommend_banner, 4);
        sViewsWithIds.put(R.id.recommend_refresh_layout, 5);
        sViewsWithIds.put(R.id.recommend_tab_layout, 6);
        sViewsWithIds.put(R.id.recommend_view_pager, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHomeRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.solmezo.motion.databinding.AdapterHomeCourseLivingBinding) bindings[1]
            , (com.solmezo.motion.databinding.AdapterHomeCourseTopWelcomeBinding) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.youth.banner.Banner) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        setContainedBinding(this.layoutLiving);
        setContainedBinding(this.layoutTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x8. In executeBindings that bit falls inside
                // mask 0xc, so a full refresh also re-sends the top data.
                mDirtyFlags = 0x8L;
        }
        layoutLiving.invalidateAll();
        layoutTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutLiving.hasPendingBindings()) {
            return true;
        }
        if (layoutTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the one this layout accepts, and any other id returns false. A value of
        // another type fails the cast with a ClassCastException.
        if (1 == variableId) {
            setRecommendBean((com.solmezo.motion.entity.home.HomeRecommendBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendBean(@Nullable com.solmezo.motion.entity.home.HomeRecommendBean RecommendBean) {
        this.mRecommendBean = RecommendBean;
        synchronized(this) {
            // OR keeps any bits already pending, such as a nested-binding change, so one pass
            // handles all of them.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers under the same id that setVariable accepts, then schedules the pass
        // that applies the new bean.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutLiving.setLifecycleOwner(lifecycleOwner);
        layoutTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Per the flag table, local field 0 is the living block (bit 0x1) and local field 1 is the
        // top block (bit 0x2). Only field id 0 marks either one dirty. Neither bit is in mask 0xc,
        // so such changes alone do not re-read the bean.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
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
        // The bean is read once into a local, so the null check and getTop() act on the same
        // object.
        com.solmezo.motion.entity.home.HomeRecommendBean recommendBean = mRecommendBean;
        com.solmezo.motion.entity.home.Top recommendBeanTop = null;
        // Mask 0xc covers bean changed (0x4) and invalidate all (0x8). With flags 0x4, 0x4 & 0xc =
        // 4, so the top is read; with flags 0x1, the result is 0 and the step is skipped. A null
        // bean leaves the top null, and layoutTop then receives null.
        if ((dirtyFlags & 0xcL) != 0) {
            if (recommendBean != null) {
                // read recommendBean.top
                recommendBeanTop = recommendBean.getTop();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutTop.setTop(recommendBeanTop);
        }
        // The nested passes run after setTop, so the top block renders the value set in this same
        // pass.
        executeBindingsOn(layoutLiving);
        executeBindingsOn(layoutTop);
    }
    // Dirty flag bits:
    // 0x1L: layoutLiving
    // 0x2L: layoutTop
    // 0x4L: recommendBean
    // 0x8L: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
