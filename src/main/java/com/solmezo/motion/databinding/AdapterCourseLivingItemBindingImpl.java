/*
 * Binds one HomeCourseLivingBean to a living-course item. It loads the background and cover
 * images, sets the title and the begin time, and shows a status text that the static
 * getLivingStatus derives from the numeric status. The constructor pulls nine views out of the
 * mapped array and marks everything dirty. setCourseLiving sets bit 0x1 and requests a rebind, and
 * executeBindings then takes and clears the flags under the lock and refreshes every bound view
 * whenever bit 0x1 or 0x2 is set.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.view.binding.ViewBindingAdapters;
import com.solmezo.motion.R;

public class AdapterCourseLivingItemBindingImpl extends AdapterCourseLivingItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their binding indices
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no expressions; slots 6, 7 and 8 reach the base
        // constructor as infoLayout, actionLayout and animationView.
        sViewsWithIds.put(R.id.info_layout_2, 6);
        sViewsWithIds.put(R.id.action_layout_2, 7);
        sViewsWithIds.put(R.id.animation_view, 8);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backgroundImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView coverImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView statusText;

    public AdapterCourseLivingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs nine slots because the highest index used is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public AdapterCourseLivingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, passed to the base class as llContainer, and slot 4 becomes
        // beginTimeText there.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared only on views that carry bindings; the animation, action and info views
        // are located by id, so their tags are left alone.
        this.llContainer.setTag(null);
        this.backgroundImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.coverImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.coverImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[5];
        this.statusText.setTag(null);
        // beginTimeText is assigned by the base constructor, so its tag can only be cleared after
        // super returns.
        this.beginTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which executeBindings treats the same as a new bean.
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
        // Unknown ids return false; id 1 must carry a HomeCourseLivingBean or the cast throws.
        boolean variableSet = true;
        // 1 is the id of the living course variable
        if (1 == variableId) {
            setCourseLiving((com.solmezo.motion.entity.home.HomeCourseLivingBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseLiving(@Nullable com.solmezo.motion.entity.home.HomeCourseLivingBean CourseLiving) {
        // The reference is stored before the flag is set, so the pass triggered by requestRebind
        // reads the new bean.
        this.mCourseLiving = CourseLiving;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the bean is observed, so edits to it show only after setCourseLiving is
        // called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset together under the lock so that a concurrent setter
            // is never lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int courseLivingStatus = 0;
        java.lang.String courseLivingCoverImage = null;
        java.lang.String courseLivingBackground = null;
        com.solmezo.motion.entity.home.HomeCourseLivingBean courseLiving = mCourseLiving;
        java.lang.String courseLivingBeginTime = null;
        java.lang.String courseLivingLivingStatusLivingStatus = null;
        java.lang.String courseLivingTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves status at 0, and getLivingStatus is still called with 0, so
                // the status text is whatever that call returns for 0 while the other texts become
                // null.
                if (courseLiving != null) {
                    // read courseLiving.background
                    courseLivingBackground = courseLiving.getBackground();
                    // read courseLiving.title
                    courseLivingTitle = courseLiving.getTitle();
                    // read courseLiving.status
                    courseLivingStatus = courseLiving.getStatus();
                    // read courseLiving.beginTime
                    courseLivingBeginTime = courseLiving.getBeginTime();
                    // read courseLiving.coverImage
                    courseLivingCoverImage = courseLiving.getCoverImage();
                }


                // read HomeCourseLivingBean.getLivingStatus(courseLiving.status)
                courseLivingLivingStatusLivingStatus = com.solmezo.motion.entity.home.HomeCourseLivingBean.getLivingStatus(courseLivingStatus);
        }
        // Both images use the same loadImage arguments and differ only in the view and the URL.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.loadImage(this.backgroundImage, courseLivingBackground, false, 6, 0);
            ViewBindingAdapters.loadImage(this.coverImage, courseLivingCoverImage, false, 6, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, courseLivingTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, courseLivingLivingStatusLivingStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.beginTimeText, courseLivingBeginTime);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
