/*
 * Binds a WardrobeClassifyBean onto a classify item: a background colour on the root, the
 * visibility of the status icon, and the colour and text of the title. The constructor takes three
 * slots from mapBindings, passes the root and title to the base class, keeps the status ImageView
 * and calls invalidateAll. setClassifyBean and setVariable mark the bean dirty and request a
 * rebind. executeBindings snapshots and clears mDirtyFlags under a lock on this, reads the bean
 * once and writes all four values.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.util.view.binding.ViewBindingAdapters;

public class AdapterWardrobeClassLeftBindingImpl extends AdapterWardrobeClassLeftBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id: all three slots are found by binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView status;

    public AdapterWardrobeClassLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AdapterWardrobeClassLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag on each of the three views once mapBindings has found them.
        this.rootLayout.setTag(null);
        this.status = (android.widget.ImageView) bindings[1];
        this.status.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, and any pending 0x1 bit, with 0x2, so the
                // next pass runs in full.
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
        boolean variableSet = true;
        // Only id 1 is handled. The cast throws ClassCastException for a value of another type,
        // and other ids return false.
        if (1 == variableId) {
            setClassifyBean((com.solmezo.motion.entity.electronicWardrobe.WardrobeClassifyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClassifyBean(@Nullable com.solmezo.motion.entity.electronicWardrobe.WardrobeClassifyBean ClassifyBean) {
        // Storing the bean before setting the flag lets the requested pass read the new bean.
        this.mClassifyBean = ClassifyBean;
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
        synchronized(this) {
            // Zeroing in the same lock keeps any concurrent setter's bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int classifyBeanParseTextColor = 0;
        boolean classifyBeanSelected = false;
        int classifyBeanParseBackGroundColor = 0;
        com.solmezo.motion.entity.electronicWardrobe.WardrobeClassifyBean classifyBean = mClassifyBean;
        java.lang.String classifyBeanTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both colours stay 0, the title stays null and selected stays
                // false.
                if (classifyBean != null) {
                    // read classifyBean.parseTextColor()
                    classifyBeanParseTextColor = classifyBean.parseTextColor();
                    // read classifyBean.parseBackGroundColor()
                    classifyBeanParseBackGroundColor = classifyBean.parseBackGroundColor();
                    // read classifyBean.title
                    classifyBeanTitle = classifyBean.getTitle();
                    // read classifyBean.selected
                    classifyBeanSelected = classifyBean.isSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.bindBackgroundColor(this.rootLayout, classifyBeanParseBackGroundColor);
            ViewBindingAdapters.bindVisible(this.status, classifyBeanSelected);
            // The text colour and the text go to the same titleText view, colour first.
            ViewBindingAdapters.bindTextColor(this.titleText, classifyBeanParseTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, classifyBeanTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): classifyBean
        flag 1 (0x2L): null
    flag mapping end*/
}
