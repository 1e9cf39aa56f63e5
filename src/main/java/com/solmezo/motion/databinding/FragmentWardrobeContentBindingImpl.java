/*
 * Binds the wardrobe content layout. mapBindings collects four views: slot 0 is the root, and
 * slots 1 to 3 are a FrameLayout, an ImageView and a RecyclerView handed to the superclass. Two
 * Integer variables, selectedFirst and selectedSecond, can be set directly or through setVariable.
 * Each setter stores its value, sets its own dirty bit, notifies observers under its id and
 * requests a rebind. executeBindings clears the flags without changing any view.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.R;

public class FragmentWardrobeContentBindingImpl extends FragmentWardrobeContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fm_add, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWardrobeContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWardrobeContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Called at the end of the constructor, this moves the flags from all ones to just
                // bit 0x4 and schedules the first pass.
                mDirtyFlags = 0x4L;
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
        // Variable ids 8 and 18 route to the two setters, and any other id returns false. A
        // non-Integer value fails the cast with a ClassCastException, while null passes and is
        // stored.
        boolean variableSet = true;
        if (8 == variableId) {
            setSelectedFirst((java.lang.Integer) variable);
        }
        else if (18 == variableId) {
            setSelectedSecond((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedFirst(@Nullable java.lang.Integer SelectedFirst) {
        this.mSelectedFirst = SelectedFirst;
        synchronized(this) {
            // Bit 0x1 belongs to selectedFirst and 0x2 to selectedSecond. Setting both before a
            // pass gives 0x3, and one pass clears them together.
            mDirtyFlags |= 0x1L;
        }
        // Notifies under the same id that setVariable maps to this setter.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setSelectedSecond(@Nullable java.lang.Integer SelectedSecond) {
        this.mSelectedSecond = SelectedSecond;
        synchronized(this) {
            // OR keeps a pending selectedFirst or invalidate bit intact alongside this one.
            mDirtyFlags |= 0x2L;
        }
        // Uses id 18, matching the branch in setVariable that reaches this setter.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Dirty flag bits:
    // 0x1L: selectedFirst
    // 0x2L: selectedSecond
    // 0x4L: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
