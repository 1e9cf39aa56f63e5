/*
 * Binds a HomeCourseBean to a HotCourse row. The constructor maps twelve slots, passes five to the
 * base constructor, keeps seven more and schedules the first pass. setCourse stores the bean and
 * sets dirty bit 0x1; executeBindings copies and clears the flags under the lock, reads the bean's
 * values and derived strings in one block and writes all views in a second. Besides plain text and
 * image values, it derives the plan-name visibility from that name's length, the duration label in
 * whole minutes and a bottom tag from HomeCourseBean.parseBottomTag.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.home.HomeCourseBean;

import app.util.view.binding.ViewBindingAdapters;

/**
 * 热门课程
 */
public class AdapterHomeCourseHotCourseBindingImpl extends AdapterHomeCourseHotCourseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // itemShadowLayout (10) and togetherLayout (11) have no binding expressions. The size 12 below
        // must cover slots 0 to 11.
        sViewsWithIds.put(R.id.shadowLayout, 10);
        sViewsWithIds.put(R.id.togetherLayout, 11);
    }
    /**
     * Expression-bound views held by slot: 1 takes isFirst, 3 the togetherType check, 4 the title,
     * 5 the plan name, 6 the duration label, 7 the bottom tag and 9 isLast.
     */
    @NonNull
    public final android.view.View mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final com.lihang.ShadowLayout mboundView9;

    /**
     * mapBindings fills a 12-slot array; slots 2, 8 and 0 also carry expressions but are held in
     * the base class fields.
     */
    public AdapterHomeCourseHotCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public AdapterHomeCourseHotCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.lihang.ShadowLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // coverImage and ivCollection are assigned by the base constructor, so their tags are
        // cleared only after super returns.
        this.coverImage.setTag(null);
        this.ivCollection.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.lihang.ShadowLayout) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag and invalidateAll come after every field is assigned, so the pass that
        // invalidateAll schedules never sees an unset view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 over any pending bits; either bit matches the mask 0x3, so the next pass rereads
     * the whole bean.
     */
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

    /**
     * Only id 1 is handled; a value that is not a HomeCourseBean makes the cast throw
     * ClassCastException.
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
     * mCourse is written before the dirty bit and the rebind request, so the scheduled pass reads
     * the new bean.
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
     * The constructor registers 0 local fields, so there is no field change to handle.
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
        java.lang.String courseParseBottomTag = null;
        boolean courseCollected = false;
        boolean courseIsLast = false;
        java.lang.String courseTitle = null;
        int courseJointlyPlanNameLength = 0;
        java.lang.String coursePlanName = null;
        boolean courseIsFirst = false;
        int courseTogetherType = 0;
        java.lang.String courseCoverImage = null;
        com.solmezo.motion.entity.home.HomeCourseBean course = this.mCourse;
        java.lang.String courseDurationString = null;
        long courseDuration = 0;

        // With course null every local keeps its default: collected, isFirst and isLast false,
        // togetherType 0, texts null and duration 0.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (course != null) {
                        // read course.collected
                        courseCollected = course.getCollected();
                        // read course.isLast
                        courseIsLast = course.isLast();
                        // read course.title
                        courseTitle = course.getTitle();
                        // read course.isFirst
                        courseIsFirst = course.isFirst();
                        // read course.togetherType
                        courseTogetherType = course.getTogetherType();
                        // read course.coverImage
                        courseCoverImage = course.getCoverImage();
                        // parseTrainNameStr supplies the plan-name text, and its length, computed
                        // below, decides whether mboundView5 is shown.
                        coursePlanName = course.parseTrainNameStr();
                        // read course.duration
                        courseDuration = course.getDuration();
                    }


                    // parseBottomTag is static and is called even when course is null, in which
                    // case it receives null.
                    courseParseBottomTag = HomeCourseBean.parseBottomTag(course);
                    // read course.parseTrainNameStr().length()
                    courseJointlyPlanNameLength = (coursePlanName) != null ? coursePlanName.length() : 0;
                    // whole minutes of course.duration
                    courseDurationString = courseDuration / 1000L / 60L + "min";
        }
        // Example: a duration of 5,400,000 gives 5400 after dividing by 1000, then 90, so
        // mboundView6 reads "90min"; 119,999 truncates to "1min", and a null course gives "0min".
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.loadImage(this.coverImage, courseCoverImage, false, 6, 0);
            ViewBindingAdapters.setSelected(this.ivCollection, courseCollected);
            ViewBindingAdapters.setVisible(this.mboundView1, courseIsFirst);
            // mboundView3 gets true only when togetherType is exactly 0; any other value, for
            // example 2, passes false.
            ViewBindingAdapters.setVisible(this.mboundView3, courseTogetherType == 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, courseTitle);
            // Example: a plan name of 4 characters gives 4 > 0, so setVisible receives true; a
            // null name gives length 0 and false.
            ViewBindingAdapters.setVisible(this.mboundView5, courseJointlyPlanNameLength > 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, coursePlanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, courseDurationString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, courseParseBottomTag);
            ViewBindingAdapters.setVisible(this.mboundView9, courseIsLast);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
}
