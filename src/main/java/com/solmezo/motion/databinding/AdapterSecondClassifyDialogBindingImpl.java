/*
 * Binds the title of a WardrobeClassifyBean into the single text view mboundView1 of a three-slot
 * layout. iconView and containerLayout are passed to the base class but not written.
 * setWardrobeClassify stores the bean and sets dirty bit 0, invalidateAll sets bit 1, and
 * executeBindings rewrites the title when either bit is set. The bean is not observed, so editing
 * its title after it is set shows nothing until the setter or invalidateAll runs again.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.electronicWardrobe.WardrobeClassifyBean;

public class AdapterSecondClassifyDialogBindingImpl extends AdapterSecondClassifyDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is located by this id. Slots 0 and 1 are the views whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.icon_view, 2);
    }
    // views
    @NonNull
    public final TextView mboundView1;

    public AdapterSecondClassifyDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AdapterSecondClassifyDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Slot 2 becomes iconView and slot 0
        // becomes containerLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayoutCompat) bindings[0]
            );
        this.containerLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 1 is the variable id of the wardrobe classify
        if (1 == variableId) {
            setWardrobeClassify((WardrobeClassifyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWardrobeClassify(@Nullable WardrobeClassifyBean WardrobeClassify) {
        // There is no updateRegistration call here, so only replacing the bean triggers a rebind.
        this.mWardrobeClassify = WardrobeClassify;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no local fields to observe.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String wardrobeClassifyTitle = null;
        WardrobeClassifyBean wardrobeClassify = mWardrobeClassify;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the title null, and setting a null title clears any text
                // mboundView1 held.
                if (wardrobeClassify != null) {
                    // read wardrobeClassify.title
                    wardrobeClassifyTitle = wardrobeClassify.getTitle();
                }


        }

        if ((dirtyFlags & 0x3L) != 0) {
            // read wardrobeClassify.title
            TextViewBindingAdapter.setText(this.mboundView1, wardrobeClassifyTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wardrobeClassify
        flag 1 (0x2L): null
    flag mapping end*/
}
