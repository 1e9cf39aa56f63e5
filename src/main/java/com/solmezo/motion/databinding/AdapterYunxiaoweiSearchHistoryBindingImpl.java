/*
 * Shows one search-history query string in tvContent. setQuery stores the string, sets bit 0x1,
 * announces property 9 and requests a rebind; invalidateAll sets 0x2. executeBindings takes and
 * clears the bits under the object lock, then writes the query when either bit is set. The delete
 * icon is placed into the binding from an id lookup and is never written here.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmezo.motion.R;

/**
 * Writes the query string into tvContent. Bit 0x1 marks a new query and 0x2 a full invalidation.
 */
public class AdapterYunxiaoweiSearchHistoryBindingImpl extends AdapterYunxiaoweiSearchHistoryBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // icon_view has no expression, so it is found by id into slot 2. Slots 0 and 1 are the
        // root and tvContent.
        sViewsWithIds.put(R.id.icon_view, 2);
    }
    /**
     * The root layout is kept in this class because the base constructor receives only the image
     * and text views.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public AdapterYunxiaoweiSearchHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AdapterYunxiaoweiSearchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, filled through the id lookup above, becomes imgDelete. Slot 1 is the text view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 makes the first rebind write the query even when setQuery has
                // never been called.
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
        // Only id 9 is accepted, matching the id announced in setQuery. Other ids return false.
        if (9 == variableId) {
            setQuery((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuery(@Nullable java.lang.String _query) {
        this.mQuery = _query;
        // OR-ing keeps a pending 0x2 bit. Setting the same string again still forces a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
        java.lang.String query = mQuery;
        // 0x3 tests both bits. For example, after construction the flags are 0x2, so a null query
        // is written once.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null query is passed straight to tvContent with no placeholder text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, query);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
