/*
 * Binds one HomeCourseBean to a course card row. The constructor finds the card's views with
 * mapBindings, stores them and schedules a first pass, and setCourse records the bean and marks it
 * dirty. executeBindings then reads every value from the bean in one block and pushes them into
 * the views through the ViewBindingAdapters helpers and TextViewBindingAdapter. mDirtyFlags,
 * guarded by the object's lock, is the state these steps share: setters and invalidateAll set
 * bits, hasPendingBindings reads them, and executeBindings copies and clears them before applying.
 * A null course is allowed and leaves every bound value at its default.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.home.HomeCourseBean;

import app.util.view.binding.ViewBindingAdapters;

public class AdapterHomeCourseCardItemBindingImpl extends AdapterHomeCourseCardItemBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, for views located by id rather than by a
     * binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // itemShadowLayout takes slot 8 in the bindings array and has no binding expression, so it is
        // only found by id. The size 9 passed below must cover slots 0 to 8.
        sViewsWithIds.put(R.id.shadowLayout, 8);
    }
    /**
     * Expression-bound views held by slot: 1 takes isFirst, 2 the cover image, 3 the jointly plan
     * name, 5 the title, 6 the training plan content and 7 isLast.
     */
    @NonNull
    public final android.view.View mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final com.lihang.ShadowLayout mboundView7;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;

    /**
     * mapBindings walks the root's hierarchy and fills a 9-slot array, which the three-argument
     * constructor then casts slot by slot.
     */
    public AdapterHomeCourseCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public AdapterHomeCourseCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes must match the base constructor's parameter order: slot 8 is
        // itemShadowLayout, slot 4 is ivCollection and slot 0, the root, is contentLayout.
        super(bindingComponent, root, 0
            , (com.lihang.ShadowLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Each bound view's tag is cleared once it is held in a field; ivCollection and
        // contentLayout are assigned by the base constructor, so they can only be handled after
        // super returns.
        this.ivCollection.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.lihang.ShadowLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.contentLayout.setTag(null);
        // setRootTag links this binding to root, and invalidateAll comes last so the pass it
        // schedules finds every field set; it replaces the field's initial all-ones value with
        // 0x2.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, so a pending 0x1 is dropped; that is harmless because
     * executeBindings tests both bits with the mask 0x3 and rereads the whole bean either way.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, for example 0x1 right after setCourse, until
     * executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted; any other id returns false and changes nothing. A value that
     * is not a HomeCourseBean makes the cast throw ClassCastException before mCourse is touched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setCourse((HomeCourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so the pass scheduled by requestRebind reads the
     * new bean; notifyPropertyChanged(1) informs observers of this binding in between.
     */
    @Override
    public void setCourse(@Nullable HomeCourseBean Course) {
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * The constructor registers 0 local fields, so no observed field can change and false is
     * returned.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean courseCollected = false;
        java.lang.String jointlyPlanName = null;
        java.lang.String courseTitle = null;
        java.lang.String trainingPlanContent = null;
        boolean courseIsFirst = false;
        java.lang.String courseCoverImage = null;
        com.solmezo.motion.entity.home.HomeCourseBean course = this.mCourse;
        boolean courseIsLast = false;
        boolean courseJointlyPlanNameEmpty = false;
        int courseJointlyPlanNameLength = 0;

        // Both bits share the mask 0x3: a setCourse (0x1) or an invalidateAll (0x2) each leads to
        // the same full reread, and with flags 0 nothing is read or written. With course null,
        // jointlyPlanName stays null, its length is taken as 0 and courseJointlyPlanNameEmpty
        // becomes true.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (course != null) {
                        // read course.trainingPlanContent
                        trainingPlanContent = course.getTrainingPlanContent();
                        // read course.jointlyPlanName
                        jointlyPlanName = course.getJointlyPlanName();
                        // read course.title
                        courseTitle = course.getTitle();
                        // read course.collected
                        courseCollected = course.getCollected();
                        // read course.isFirst
                        courseIsFirst = course.isFirst();
                        // read course.isLast
                        courseIsLast = course.isLast();
                        // read course.coverImage
                        courseCoverImage = course.getCoverImage();
                    }


                    // read course.jointlyPlanName.length()
                    courseJointlyPlanNameLength = (jointlyPlanName) != null ? jointlyPlanName.length() : 0;
                    // read course.jointlyPlanName.length() == 0
                    courseJointlyPlanNameEmpty = (courseJointlyPlanNameLength) == (0);
        }
        // All writes follow all reads, so the views are updated from one snapshot of the bean.
        // Example: a jointlyPlanName of "Yoga" has length 4, so setGone receives false and
        // mboundView3 gets the text "Yoga".
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.setSelected(this.ivCollection, courseCollected);
            ViewBindingAdapters.setVisible(this.mboundView1, courseIsFirst);
            // loadImage receives the cover string as read, null included, with the fixed arguments
            // false, 6 and 0.
            ViewBindingAdapters.loadImage(this.mboundView2, courseCoverImage, false, 6, 0);
            ViewBindingAdapters.setGone(this.mboundView3, courseJointlyPlanNameEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, jointlyPlanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, courseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, trainingPlanContent);
            ViewBindingAdapters.setVisible(this.mboundView7, courseIsLast);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
}
