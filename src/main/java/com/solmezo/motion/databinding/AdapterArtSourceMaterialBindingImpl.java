/*
 * Binds one MaterialRecords to a tile: its small picture url goes to the cover image and its
 * selection state to the select icon. Of the nine views found, only the root, cover and select
 * icon are bound, and the six others are kept by id and handed to the base class. Setting the
 * record marks bit 0x1 and requests a rebind. executeBindings later clears the flags under the
 * lock and applies both values.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.view.binding.ViewBindingAdapters;
import com.solmezo.motion.R;

public class AdapterArtSourceMaterialBindingImpl extends AdapterArtSourceMaterialBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps six views that have ids but no bound expression to slots 3 to 8. Slots 0 to 2
        // belong to the root and the two bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_media_type, 3);
        sViewsWithIds.put(R.id.iv_enlarge, 4);
        sViewsWithIds.put(R.id.iv_locked, 5);
        sViewsWithIds.put(R.id.iv_mask, 6);
        sViewsWithIds.put(R.id.iv_auth, 7);
        sViewsWithIds.put(com.solmezo.motion.R.id.iv_video, 8);
    }

    public AdapterArtSourceMaterialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 9 slots: 0 is rlContainer, 1 is ivCover, 2 is selectIcon, and 3 to 8 are the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public AdapterArtSourceMaterialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes views by index in the order 1, 2, 7, 4, 5, 6, 3, 0, 8, not slot order.
        // Since several arguments share the ImageView type, a wrong index would compile and hand a
        // field the wrong view.
        super(bindingComponent, root, 0
            , (com.solmezo.motion.mvvm.customView.CustomProportionImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            );
        // Only the three views bound by expression have their tags cleared here.
        this.ivCover.setTag(null);
        this.selectIcon.setTag(null);
        this.rlContainer.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass loads the cover and sets selection even with no record
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, so any earlier bits, including the all-ones start value, become
                // 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit means cover or selection has not yet been applied for the current
            // record.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. A wrong type throws ClassCastException, and other ids
        // return false.
        if (1 == variableId) {
            setMaterialRecords((com.solmezo.motion.entity.artGalleries.MaterialRecords) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaterialRecords(@Nullable com.solmezo.motion.entity.artGalleries.MaterialRecords MaterialRecords) {
        this.mMaterialRecords = MaterialRecords;
        synchronized(this) {
            // ORing keeps a pending 0x2. listeners of id 1 are then notified, and requestRebind
            // schedules executeBindings.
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
            // Taking and zeroing the flags in one lock makes a concurrent setRecords set a fresh
            // bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String materialRecordsSmallPicUrl = null;
        boolean materialRecordsIsSelect = false;
        com.solmezo.motion.entity.artGalleries.MaterialRecords materialRecords = mMaterialRecords;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves the url null and selection false, so loadImage receives a
                // null url and setSelected receives false.
                if (materialRecords != null) {
                    // read materialRecords.smallPicUrl
                    materialRecordsSmallPicUrl = materialRecords.getSmallPicUrl();
                    // read materialRecords.isSelect
                    materialRecordsIsSelect = materialRecords.isSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The arguments false, 8 and 0 are passed unchanged on every rebind. Their meaning
            // lies in ViewBindingAdapters.loadImage.
            ViewBindingAdapters.loadImage(this.ivCover, materialRecordsSmallPicUrl, false, 8, 0);
            ViewBindingAdapters.setSelected(this.selectIcon, materialRecordsIsSelect);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): materialRecords
        flag 1 (0x2L): null
    flag mapping end*/
}
