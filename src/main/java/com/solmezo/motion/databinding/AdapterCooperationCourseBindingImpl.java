/*
 * Binds one TagEntity to a name TextView and an extra TextView. The extra text is a fixed string
 * when the tag is for the current day, and the entity's extra otherwise. setTagEntity or
 * setVariable marks bit 0x1 and requests a rebind. executeBindings clears the flags under the
 * lock, picks a branch with bits 0x4 and 0x8, reads extra only on the false branch and writes both
 * texts.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solmezo.motion.R;

public class AdapterCooperationCourseBindingImpl extends AdapterCooperationCourseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 3 holds the inner layout found by id root_layout_2, after slots 0 to 2 for the root
        // and the two TextViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_layout_2, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;

    public AdapterCooperationCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AdapterCooperationCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base rootLayout field gets slot 3, the inner layout. The actual root, slot 0, is
        // kept here as rootLayout3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.nameText.setTag(null);
        this.extraText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so both texts are written on the first pass even without an entity.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, so the all-ones start value and any older bits become 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any leftover bit, including 0x4 or 0x8 never set outside executeBindings, means
                // the texts are behind.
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
            // Copying and zeroing in one lock makes a setter running after this point mark a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean tagEntityCurrentDay = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxTagEntityCurrentDay = false;
        java.lang.String tagEntityExtra = null;
        java.lang.String tagEntityName = null;
        java.lang.String extraTextValue = null;
        com.solmezo.motion.entity.TagEntity tagEntity = mTagEntity;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity, the name and currentDay both stay null.
                if (tagEntity != null) {
                    // read tagEntity.name
                    tagEntityName = tagEntity.getName();
                    // read tagEntity.currentDay
                    tagEntityCurrentDay = tagEntity.getCurrentDay();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(tagEntity.currentDay)
                androidxDatabindingViewDataBindingSafeUnboxTagEntityCurrentDay = androidx.databinding.ViewDataBinding.safeUnbox(tagEntityCurrentDay);
            // Records the branch in the local flags only: 0x8 when currentDay is true, and 0x4
            // when it is false or null, because safeUnbox turns null into false.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxTagEntityCurrentDay) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // extra is read only on the false branch, so a current-day tag never calls getExtra.
        if ((dirtyFlags & 0x4L) != 0) {

                if (tagEntity != null) {
                    // read tagEntity.extra
                    tagEntityExtra = tagEntity.getExtra();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Example: currentDay true gives the fixed string. currentDay null or false gives
            // getExtra's value, and a null entity gives null extra text.
            if(androidxDatabindingViewDataBindingSafeUnboxTagEntityCurrentDay) {
                    extraTextValue = "今";
            }
            else {
                    extraTextValue = tagEntityExtra;
            }
        }
        // Mask 0x3 still guards the writes, so both texts update together on every pass that had
        // the entity or invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, tagEntityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraText, extraTextValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tagEntity
        flag 1 (0x2L): null
        flag 2 (0x4L): safeUnbox(tagEntity.currentDay) is false, extra is read
        flag 3 (0x8L): safeUnbox(tagEntity.currentDay) is true
    flag mapping end*/
}
