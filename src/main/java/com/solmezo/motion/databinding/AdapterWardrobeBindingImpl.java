/*
 * Binds a WardrobeBean onto a wardrobe item: its picture URL goes to img and its edit-selected
 * flag to the selected state of imgCheckStatues. The constructor takes four slots from
 * mapBindings, passes all of them to the base class, then calls invalidateAll. setWardrobeBean and
 * setVariable mark the bean dirty and request a rebind. executeBindings snapshots and clears
 * mDirtyFlags under a lock on this before writing both views.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.util.view.binding.ViewBindingAdapters;
import com.solmezo.motion.R;

public class AdapterWardrobeBindingImpl extends AdapterWardrobeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3, imgLayout, is found by id. It is handed to the base class but never bound or
        // tag-cleared here.
        sViewsWithIds.put(R.id.img_layout, 3);
    }

    public AdapterWardrobeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AdapterWardrobeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the ShadowLayout that becomes the base field layout. It is passed last because
        // of the base parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.lihang.ShadowLayout) bindings[0]
            );
        // Clears the binding tags on slots 0 to 2 after lookup.
        this.img.setTag(null);
        this.imgCheckStatues.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views are written even before a bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value, and any pending 0x1 bit, with 0x2. Either bit
                // triggers a full pass.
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
        // Only id 1 sets the bean. A value that is not a WardrobeBean throws ClassCastException,
        // and other ids return false.
        if (1 == variableId) {
            setWardrobeBean((com.solmezo.motion.entity.electronicWardrobe.WardrobeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWardrobeBean(@Nullable com.solmezo.motion.entity.electronicWardrobe.WardrobeBean WardrobeBean) {
        // The bean is stored before flag 0x1 is set, so the requested pass reads the new value.
        this.mWardrobeBean = WardrobeBean;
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
            // Copying and zeroing together keeps a concurrent setter's bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean wardrobeBeanEditSelected = false;
        com.solmezo.motion.entity.electronicWardrobe.WardrobeBean wardrobeBean = mWardrobeBean;
        java.lang.String wardrobeBeanPicUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves a null URL and false, so imgCheckStatues is passed as not
                // selected.
                if (wardrobeBean != null) {
                    // read wardrobeBean.editSelected
                    wardrobeBeanEditSelected = wardrobeBean.isEditSelected();
                    // read wardrobeBean.picUrl
                    wardrobeBeanPicUrl = wardrobeBean.getPicUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The fixed arguments false, 4 and 0 are passed with every load.
            ViewBindingAdapters.loadImage(this.img, wardrobeBeanPicUrl, false, 4, 0);
            ViewBindingAdapters.bindSelected(this.imgCheckStatues, wardrobeBeanEditSelected);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wardrobeBean
        flag 1 (0x2L): null
    flag mapping end*/
}
