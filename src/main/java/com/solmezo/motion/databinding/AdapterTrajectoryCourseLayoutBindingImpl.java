/*
 * Binds one SportsTrajectoryBean onto a course row: two images, the display time, the visibility
 * of a check icon and two text views. The constructor receives the views that mapBindings
 * collected into ten slots. It hands six of them to the base class, keeps four itself, then calls
 * invalidateAll so the first pass runs. Setting the bean through setSportsTrajectory or
 * setVariable marks it dirty and requests a rebind. executeBindings later reads the bean once and
 * writes each bound view. Pending work lives in mDirtyFlags, which each method here that touches
 * it guards with a lock on this.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.util.view.binding.ViewBindingAdapters;
import com.solmezo.motion.R;

public class AdapterTrajectoryCourseLayoutBindingImpl extends AdapterTrajectoryCourseLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 9 are found by view id, not by binding tag. They go to the base class, but
        // this class never binds them or clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout_2, 7);
        sViewsWithIds.put(R.id.container_layout, 8);
        sViewsWithIds.put(R.id.time_view, 9);
    }
    // views
    @NonNull
    public final com.lihang.ShadowLayout shadowLayout;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.ImageView checkImage;

    public AdapterTrajectoryCourseLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of ten slots, indexes 0 to 9, covering the highest index used
        // here and in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public AdapterTrajectoryCourseLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views arrive in the base constructor's parameter order, not slot order: for example,
        // slot 8 is second and slot 9 is fifth. The local field count of 0 means nothing
        // observable is tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate slots 0 to 6. Slots 7 to 9 were found by
        // id and are not touched.
        this.iconView.setTag(null);
        this.shadowLayout = (com.lihang.ShadowLayout) bindings[0];
        this.shadowLayout.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[2];
        this.coverImage.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        this.checkImage = (android.widget.ImageView) bindings[6];
        this.checkImage.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // executeBindings, so the views are written even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so a pending 0x1 bit is absorbed into 0x2. executeBindings
        // treats either bit the same through its 0x3 mask.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 from the setter or 0x2 from invalidateAll, means executeBindings
            // has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and its value is cast to SportsTrajectoryBean, so a
        // value of another type throws ClassCastException. Any other id leaves state untouched and
        // returns false.
        if (1 == variableId) {
            setSportsTrajectory((com.solmezo.motion.entity.SportsTrajectoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSportsTrajectory(@Nullable com.solmezo.motion.entity.SportsTrajectoryBean SportsTrajectory) {
        // The field is written before the flag is set, so the pass that the flag triggers sees the
        // new bean. A null bean is allowed: the next pass then hands null strings and false to
        // every adapter.
        this.mSportsTrajectory = SportsTrajectory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the bindable property with id 1 that the bean changed, then asks for
        // a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registered no observable local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock means a setter racing with this pass sets
        // its bit again afterwards. That causes another pass instead of a lost update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sportsTrajectoryCover = null;
        java.lang.String sportsTrajectoryBackground = null;
        java.lang.String sportsTrajectoryParseCalorie = null;
        java.lang.String sportsTrajectoryDisplayTime = null;
        java.lang.String sportsTrajectoryCourseName = null;
        // The bean is read once into a local, so all six values come from the same object even if
        // the setter runs meanwhile.
        com.solmezo.motion.entity.SportsTrajectoryBean sportsTrajectory = this.mSportsTrajectory;
        boolean sportsTrajectoryTogetherCourse = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the defaults stay: null strings and false for togetherCourse.
                if (sportsTrajectory != null) {
                    // read sportsTrajectory.cover
                    sportsTrajectoryCover = sportsTrajectory.getCover();
                    // read sportsTrajectory.background
                    sportsTrajectoryBackground = sportsTrajectory.getBackground();
                    // read sportsTrajectory.parseCalorie()
                    sportsTrajectoryParseCalorie = sportsTrajectory.parseCalorie();
                    // read sportsTrajectory.displayTime
                    sportsTrajectoryDisplayTime = sportsTrajectory.getDisplayTime();
                    // read sportsTrajectory.courseName
                    sportsTrajectoryCourseName = sportsTrajectory.getCourseName();
                    // read sportsTrajectory.togetherCourse
                    sportsTrajectoryTogetherCourse = sportsTrajectory.isTogetherCourse();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both images use the same adapter with different fixed trailing arguments: 8 and 0
            // for iconView, 6 and 0 for coverImage.
            ViewBindingAdapters.loadImage(this.iconView, sportsTrajectoryBackground, false, 8, 0);
            ViewBindingAdapters.loadImage(this.coverImage, sportsTrajectoryCover, false, 6, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, sportsTrajectoryDisplayTime);
            // The visibility of checkImage follows isTogetherCourse(). With a null bean,
            // bindVisible receives false.
            ViewBindingAdapters.bindVisible(this.checkImage, sportsTrajectoryTogetherCourse);
            // titleView shows the result of parseCalorie(), and the course name goes to
            // descriptionView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, sportsTrajectoryParseCalorie);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, sportsTrajectoryCourseName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sportsTrajectory
        flag 1 (0x2L): null
    flag mapping end*/
}
