/*
 * Finds eight child views by id, passes them to the superclass and schedules one binding pass. The
 * layout has no variables or expressions, so mDirtyFlags is the only state and is guarded by a
 * lock on this binding. invalidateAll sets it to 0x1, hasPendingBindings reports it, and
 * executeBindings just clears it.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.R;

public class ActivityChildrenGameControllerBindingImpl extends ActivityChildrenGameControllerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 follow the order in which ids are put here, not the numbering in the field
        // names: image_sixth is slot 3 and image_second is slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_first, 1);
        sViewsWithIds.put(R.id.layout_controls, 2);
        sViewsWithIds.put(R.id.image_sixth, 3);
        sViewsWithIds.put(R.id.image_fifth, 4);
        sViewsWithIds.put(R.id.image_seventh, 5);
        sViewsWithIds.put(R.id.image_second, 6);
        sViewsWithIds.put(R.id.image_third, 7);
        sViewsWithIds.put(R.id.image_fourth, 8);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayoutCompat mboundView0;

    public ActivityChildrenGameControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots: the root at 0 plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityChildrenGameControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass parameter order, so the slots go in as 1, 6, 7, 8, 4, 3, 5,
        // 2.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (LinearLayoutCompat) bindings[2]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x1 and requests a pass; that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on data, so the pass has nothing to write and only marks the binding
        // clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
