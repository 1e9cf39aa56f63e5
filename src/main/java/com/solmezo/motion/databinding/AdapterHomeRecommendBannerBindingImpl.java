/*
 * Shows the cover picture of a HomeRecommendCourseBean in a banner item. The layout is mapped into
 * two slots, and a full bind is queued at construction. setCourse stores the bean, raises bit 0x1
 * and requests a rebind. executeBindings then snapshots and clears the flags under lock and
 * reloads the cover whenever either low bit was set.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.view.binding.ViewBindingAdapters;

/**
 * Binds only the cover image of a HomeRecommendCourseBean. The llLayout is mapped but receives no
 * data.
 */
public class AdapterHomeRecommendBannerBindingImpl extends AdapterHomeRecommendBannerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings fills both slots only from the views the layout marks for
        // binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView coverImage;
    // dirty flags
    public long mDirtyFlags = -1L;

    public AdapterHomeRecommendBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the llLayout, which is the root, and 1 is the cover image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AdapterHomeRecommendBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        // Tags are cleared on both mapped views, the slot-0 llLayout and the slot-1 coverImage.
        this.llLayout.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[1];
        this.coverImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one handled. Other ids return false, and a value of another
        // type fails at the cast.
        if (1 == variableId) {
            setCourse((com.solmezo.motion.entity.home.HomeRecommendCourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable com.solmezo.motion.entity.home.HomeRecommendCourseBean Course) {
        // The stored course is later read by executeBindings. A null course is allowed and leads
        // to a null image URL.
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered because the local field count is 0, so this never
        // reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the same lock as setCourse keeps a concurrent
            // set from being lost. Its bit reappears and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // course
        com.solmezo.motion.entity.home.HomeRecommendCourseBean course = this.mCourse;
        // course.coverImage
        java.lang.String courseCoverImage = null;

        // Example: after construction the flags are 0x2, so the first pass runs with a null course
        // and calls loadImage with a null URL.
        if ((dirtyFlags & 0x3L) != 0) {
            if (course != null) {
                courseCoverImage = course.getCoverImage();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the same trailing arguments false, 8, 0 as the medical banner's cover call.
            ViewBindingAdapters.loadImage(this.coverImage, courseCoverImage, false, 8, 0);
        }
    }
}
