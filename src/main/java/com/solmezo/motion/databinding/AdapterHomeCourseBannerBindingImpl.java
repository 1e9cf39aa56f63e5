/*
 * Binds a HomeCourseListItemBean to a banner row, using only its first flag to set the divider's
 * visibility. setListItem sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings takes
 * and clears them under the lock, then reads isFirst and updates the divider when either is set.
 * The banner itself gets no value here.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.home.HomeCourseListItemBean;

import app.util.view.binding.ViewBindingAdapters;

public class AdapterHomeCourseBannerBindingImpl extends AdapterHomeCourseBannerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The banner has no binding expression, so it is looked up by id and placed in slot 2.
        sViewsWithIds.put(R.id.banner, 2);
    }

    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final View divider;

    public AdapterHomeCourseBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root layout, 1 the divider, 2 the banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AdapterHomeCourseBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.youth.banner.Banner) bindings[2]
        );
        // The root and divider are kept in this class only; the banner goes to the superclass
        // field.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        setRootTag(root);
        // Forces the first pass so the divider is set even before setListItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable; other ids return false.
        if (1 == variableId) {
            setListItem((com.solmezo.motion.entity.home.HomeCourseListItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListItem(@Nullable HomeCourseListItemBean ListItem) {
        this.mListItem = ListItem;
        synchronized (this) {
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
        // Taking and clearing the flags together keeps a concurrent setListItem from being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean listItemIsFirst = false;
        com.solmezo.motion.entity.home.HomeCourseListItemBean listItem = mListItem;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves isFirst false, so the divider gets false.
            if (listItem != null) {
                // read listItem.first
                listItemIsFirst = listItem.isFirst();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.setVisible(this.divider, listItemIsFirst);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItem
        flag 1 (0x2L): null
    flag mapping end*/
}
