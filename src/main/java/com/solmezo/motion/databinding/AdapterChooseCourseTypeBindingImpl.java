/*
 * Binds one TagEntity's name to a TextView inside a LinearLayout root. setTagEntity or setVariable
 * stores the entity, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and writes the name. The constructor's invalidateAll makes the
 * first pass run before any entity is set.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterChooseCourseTypeBindingImpl extends AdapterChooseCourseTypeBinding  {

    /**
     * Both are null: there are no included layouts or id-only views, so the two slots come from
     * bound views alone.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public AdapterChooseCourseTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the LinearLayout root and slot 1 is the TextView handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AdapterChooseCourseTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings writes the text even with mTagEntity still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment: it drops the all-ones start value and any older bits, leaving
                // only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left since the last executeBindings means the text is behind the entity.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted. A value of another type throws ClassCastException, and other ids
        // return false.
        if (1 == variableId) {
            setTagEntity((com.solmezo.motion.entity.TagEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTagEntity(@Nullable com.solmezo.motion.entity.TagEntity TagEntity) {
        this.mTagEntity = TagEntity;
        synchronized(this) {
            // OR keeps a pending 0x2. listeners of id 1 are then notified, and a rebind is
            // scheduled.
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
            // Copying and clearing in one lock means a set that comes after this point marks a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tagEntityName = null;
        com.solmezo.motion.entity.TagEntity tagEntity = mTagEntity;

        // Mask 0x3 covers both the entity bit and the invalidate bit. A null entity leaves the
        // name null, and the TextView gets null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tagEntity != null) {
                    // read tagEntity.name
                    tagEntityName = tagEntity.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, tagEntityName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tagEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
