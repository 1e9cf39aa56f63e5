/*
 * Binds a vertical course-list row, where only the item's first flag reaches a view. The
 * constructor maps four slots: the root and firstMarkView are kept here, and slots 2 and 3, found
 * by id, go to the superclass. setCourseListItem stores the item, sets bit 0x1 and asks for a
 * rebind, and invalidateAll replaces the bits with 0x2. executeBindings takes and clears the bits
 * under the lock and, when either bit is set, shows or hides firstMarkView.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmezo.motion.R;

import app.util.view.binding.ViewBindingAdapters;

public class AdapterHomeCourseVerticalTextBindingImpl extends AdapterHomeCourseVerticalTextBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The shadowDivider id lands in slot 2, which the constructor passes as the superclass's
        // shadowLayout.
        sViewsWithIds.put(R.id.shadowDivider, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.view.View firstMarkView;

    public AdapterHomeCourseVerticalTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are built: 0 is the root, 1 is firstMarkView, and 2 and 3 come from the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AdapterHomeCourseVerticalTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lihang.ShadowLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared on the two views kept here before setRootTag records this binding on
        // the root.
        this.rootLayout.setTag(null);
        this.firstMarkView = (android.view.View) bindings[1];
        this.firstMarkView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any earlier bits are replaced by 0x2, which the 0x3 mask accepts, forcing a full
                // pass.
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
        // Id 1 is the only accepted variable, and any other id returns false without changing
        // state.
        if (1 == variableId) {
            setCourseListItem((com.solmezo.motion.entity.home.HomeCourseListItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseListItem(@Nullable com.solmezo.motion.entity.home.HomeCourseListItemBean CourseListItem) {
        // The item is stored before bit 0x1 is set, so the pass that sees the bit reads the new
        // item.
        this.mCourseListItem = CourseListItem;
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
            // The bits are snapshotted and cleared under the lock, so a set made during the pass
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean courseListItemFirst = false;
        com.solmezo.motion.entity.home.HomeCourseListItemBean courseListItem = mCourseListItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves first false, which hides firstMarkView.
                if (courseListItem != null) {
                    // read courseListItem.first
                    courseListItemFirst = courseListItem.isFirst();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This is the only view write; the RecyclerView and the shadow view are not touched by
            // the binding pass.
            ViewBindingAdapters.setVisible(this.firstMarkView, courseListItemFirst);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
