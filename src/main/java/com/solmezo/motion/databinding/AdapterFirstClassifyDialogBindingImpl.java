/*
 * Binds a WardrobeClassifyBean to a classify dialog row; only its title is shown, in titleView.
 * setClassify sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings takes and clears the
 * bits under the lock, reads the title when either is set and writes it to the text view. The icon
 * view carries no binding and is never written here.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.electronicWardrobe.WardrobeClassifyBean;

public class AdapterFirstClassifyDialogBindingImpl extends AdapterFirstClassifyDialogBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // icon_view has no binding expression, so it is looked up by id and placed in slot 2.
        sViewsWithIds.put(R.id.icon_view, 2);
    }

    // views
    @NonNull
    public final TextView titleView;

    public AdapterFirstClassifyDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the container root, 1 the title text, 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AdapterFirstClassifyDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        );
        // The icon is found by id, not by tag, so only the container and title tags are cleared.
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes the 0x3 test, forcing the title to be reapplied on the next pass.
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
        // Only id 1 is accepted; other ids return false and leave the bean unchanged.
        if (1 == variableId) {
            setClassify((com.solmezo.motion.entity.electronicWardrobe.WardrobeClassifyBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClassify(@Nullable WardrobeClassifyBean Classify) {
        this.mClassify = Classify;
        // The bean is stored before the lock; only the dirty bit is guarded.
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
        // Copying and zeroing in one locked step keeps a concurrent setClassify from being lost:
        // its bit lands after the reset and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmezo.motion.entity.electronicWardrobe.WardrobeClassifyBean classify = mClassify;
        java.lang.String classifyTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null bean leaves the title null, which is passed to setText as is.
            if (classify != null) {
                // read classify.title
                classifyTitle = classify.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, classifyTitle);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): classify
        flag 1 (0x2L): null
    flag mapping end*/
}
