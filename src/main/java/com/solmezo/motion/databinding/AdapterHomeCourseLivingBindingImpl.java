/*
 * Binds the living-course row, where the begin-time text is the only view driven by data. Three
 * views are found by id, and the constructor passes four views to the superclass before marking
 * the binding dirty. setLivingBean raises a dirty bit and requests a rebind. executeBindings then
 * clears the bits under the lock and writes getBeginTime into mboundView1.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmezo.motion.R;

public class AdapterHomeCourseLivingBindingImpl extends AdapterHomeCourseLivingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2, 3 and 4 come from view ids. The constructor below sizes the array at five so index
     * 4 fits.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.begin_time_layout, 2);
        sViewsWithIds.put(R.id.business_title, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
     @NonNull
    public final android.widget.TextView mboundView1;

    public AdapterHomeCourseLivingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AdapterHomeCourseLivingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // viewPager, rlTitle and titleText are never touched by executeBindings, so the
        // caller must fill them.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called last so the first rebind sees all fields assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so the first executeBindings writes the begin time
                // even with no bean, setting null.
                mDirtyFlags = 0x2L;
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
        // Other ids return false without changing the bean.
        boolean variableSet = true;
        // 1 is the id of the bound living bean variable
        if (1 == variableId) {
            setLivingBean((com.solmezo.motion.entity.home.HomeCourseLivingBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLivingBean(@Nullable com.solmezo.motion.entity.home.HomeCourseLivingBean LivingBean) {
        // The field is written before bit 0x1 is raised, so the scheduled rebind reads the new
        // bean.
        this.mLivingBean = LivingBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Flags are taken and cleared together under the lock, so a bit raised by a later setter
        // is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // livingBean.beginTime
        java.lang.String livingBeanBeginTime = null;
        // livingBean
        com.solmezo.motion.entity.home.HomeCourseLivingBean livingBean = mLivingBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a bean the begin time stays null, and the text view is cleared.
                if (livingBean != null) {
                    // read livingBean.beginTime
                    livingBeanBeginTime = livingBean.getBeginTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, livingBeanBeginTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): livingBean
        flag 1 (0x2L): null
    flag mapping end*/
}
