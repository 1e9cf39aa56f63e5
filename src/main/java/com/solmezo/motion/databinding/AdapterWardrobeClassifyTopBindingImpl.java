/*
 * Shows a WardrobeClassifyBean's title in a row's text view. The setter and invalidateAll set bits
 * in mDirtyFlags and call requestRebind. executeBindings then takes and clears those bits under
 * the object lock, reads the title and writes it to titleText. onFieldChange always returns false,
 * so edits made inside an already-set bean are not noticed; they reach the view only after the
 * bean is set again or the binding is invalidated.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterWardrobeClassifyTopBindingImpl extends AdapterWardrobeClassifyTopBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AdapterWardrobeClassifyTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array with the root layout in slot 0 and the title text
        // view in slot 1. sViewsWithIds is null, so no child is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AdapterWardrobeClassifyTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 rather than OR-ing it in, so the next executeBindings rewrites
                // the title even if no bean was ever set.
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
        // Only id 1 is handled. Any other id returns false and leaves the bean unchanged.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmezo.motion.entity.electronicWardrobe.WardrobeClassifyBean classifyBean = mClassifyBean;
        java.lang.String classifyBeanTitle = null;

        // The mask 0x3 covers both the new-bean bit 0x1 and the invalidate bit 0x2. For example,
        // right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so a null bean still
        // writes a null title.
        if ((dirtyFlags & 0x3L) != 0) {



                if (classifyBean != null) {
                    // read classifyBean.title
                    classifyBeanTitle = classifyBean.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, classifyBeanTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
