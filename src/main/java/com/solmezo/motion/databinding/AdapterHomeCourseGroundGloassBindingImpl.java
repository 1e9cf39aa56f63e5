/*
 * Binds a HomeCourseListItemBean to a row holding a shadow layout and a recycler view. The
 * constructor maps four slots and schedules a first pass, setListItem stores the bean in mListItem
 * and sets bit 0x1, and executeBindings reads only isFirst and applies it to mboundView1.
 * mDirtyFlags, guarded by the object's lock, is the one piece of state shared by the setter,
 * invalidateAll, hasPendingBindings and the binding pass.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmezo.motion.R;

import app.util.view.binding.ViewBindingAdapters;

/**
 * 地面玻璃
 */
public class AdapterHomeCourseGroundGloassBindingImpl extends AdapterHomeCourseGroundGloassBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These two views are located by id into slots 2 and 3; slots 0 and 1 are found by binding
        // tags, and 4 is the array size.
        sViewsWithIds.put(R.id.shadowLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.view.View mboundView1;

    /**
     * mapBindings fills the four-slot array first, so the casts in the three-argument constructor
     * read slots it has already filled.
     */
    public AdapterHomeCourseGroundGloassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AdapterHomeCourseGroundGloassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lihang.ShadowLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2; because executeBindings tests the mask 0x3, this has the
     * same effect as a setListItem.
     */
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

    /**
     * Id 1 is the only one handled; any other id returns false and leaves mListItem as it was.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setListItem((com.solmezo.motion.entity.home.HomeCourseListItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(@Nullable com.solmezo.motion.entity.home.HomeCourseListItemBean Item) {
        this.mListItem = Item;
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
            // The flags are copied and cleared under the lock. A setListItem during the pass sets the
            // bit again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean itemIsFirst = false;
        com.solmezo.motion.entity.home.HomeCourseListItemBean item = this.mListItem;

        // Example: an item whose isFirst() is true gives itemIsFirst true, which setVisible
        // receives; a null item gives false.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (item != null) {
                        // read item.isFirst
                        itemIsFirst = item.isFirst();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.setVisible(this.mboundView1, itemIsFirst);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
