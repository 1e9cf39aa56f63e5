/*
 * Binds one CourseTogetherBean to a joint-course card. The card shows the course name, a
 * start-time string, a status string and a combined description, and it marks the tag layout
 * selected when the status is 2. The constructor maps seventeen slots: 0 to 5 are bound views and
 * 6 to 16 are id-only views handed to the base class. setShowBean, or setVariable with id 1,
 * stores the bean, sets bit 0x1 and requests a rebind. executeBindings then clears the flags under
 * the lock and updates the six bound views when bit 0x1 or 0x2 is set.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solmezo.motion.R;

public class AdapterCourseTogetherBindingImpl extends AdapterCourseTogetherBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their binding indices
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Eleven id-only views, including the avatars, the user list and the open and partner
        // images, take slots 6 to 16 and are never written by this binding.
        sViewsWithIds.put(R.id.cl_content, 6);
        sViewsWithIds.put(R.id.repair_success_icon, 7);
        sViewsWithIds.put(R.id.avatar_image1, 8);
        sViewsWithIds.put(R.id.avatar_image2, 9);
        sViewsWithIds.put(R.id.avatar_image3, 10);
        sViewsWithIds.put(R.id.avatar_image4, 11);
        sViewsWithIds.put(R.id.avatar_image5, 12);
        sViewsWithIds.put(R.id.tv_add_course, 13);
        sViewsWithIds.put(R.id.rv_users, 14);
        sViewsWithIds.put(R.id.img_open, 15);
        sViewsWithIds.put(R.id.img_partner, 16);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat tagLayout;

    public AdapterCourseTogetherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots, because the highest index registered above is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public AdapterCourseTogetherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parameter order of the base constructor;
        // swapping two slots would pass the wrong view or throw ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Slots 0 and 2 are kept in this class, while slots 1, 3, 4 and 5 are the base-class text
        // views whose tags are cleared below.
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.tagLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.tagLayout.setTag(null);
        this.combineDesText.setTag(null);
        this.startTimeText.setTag(null);
        this.tvStatus.setTag(null);
        this.courseNameText.setTag(null);
        setRootTag(root);
        // Marks all views dirty so the first pass runs even with no bean; status then reads as 0,
        // so tagLayout starts unselected.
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
        // Only id 1 is accepted; any other id leaves the binding unchanged and returns false.
        boolean variableSet = true;
        // 1 is the id of the course together variable
        if (1 == variableId) {
            setShowBean((com.solmezo.motion.entity.home.CourseTogetherBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowBean(@Nullable com.solmezo.motion.entity.home.CourseTogetherBean CourseTogether) {
        // Stored before the dirty bit is set, so the scheduled pass binds this bean; passing null
        // clears every text on the next pass.
        this.mShowBean = CourseTogether;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in the bean is observed; call setShowBean again to refresh.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock makes each change trigger exactly one
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int courseTogetherStatus = 0;
        java.lang.String courseTogetherCombineDes = null;
        java.lang.String courseTogetherCourseName = null;
        java.lang.String courseTogetherParseStartTimeStr = null;
        com.solmezo.motion.entity.home.CourseTogetherBean courseTogether = mShowBean;
        java.lang.String courseTogetherParseStatusStr = null;
        boolean courseTogetherStatusEqualsInt2 = false;
        java.lang.String courseTogetherCombineDesJavaLangStringCourseTogetherStatusEqualsInt2 = null;

        // Bits 0x1 from setShowBean and 0x2 from invalidateAll share this mask, so either one
        // refreshes all six bound views.
        if ((dirtyFlags & 0x3L) != 0) {



                // Only a non-null bean is read; otherwise the three texts stay null and status
                // stays 0, so the check against 2 is false, and the combined description is passed
                // on unchanged.
                if (courseTogether != null) {
                    // read courseTogether.parseStatusStr()
                    courseTogetherParseStatusStr = courseTogether.parseStatusStr();
                    // read courseTogether.parseStartTimeStr()
                    courseTogetherParseStartTimeStr = courseTogether.parseStartTimeStr();
                    // read courseTogether.status
                    courseTogetherStatus = courseTogether.getStatus();
                    // read courseTogether.combineDes
                    courseTogetherCombineDes = courseTogether.getCombineDes();
                    // read courseTogether.courseName
                    courseTogetherCourseName = courseTogether.getCourseName();
                }


                // read courseTogether.status == 2
                courseTogetherStatusEqualsInt2 = (courseTogetherStatus) == (2);
                // read courseTogether.combineDes
                courseTogetherCombineDesJavaLangStringCourseTogetherStatusEqualsInt2 = courseTogetherCombineDes;
        }
        // The selected state lets state-list drawables or colours on tagLayout react; for example,
        // status 2 selects it and status 1 or 0 clears it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tagLayout.setSelected(courseTogetherStatusEqualsInt2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.combineDesText, courseTogetherCombineDesJavaLangStringCourseTogetherStatusEqualsInt2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, courseTogetherParseStartTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, courseTogetherParseStatusStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseNameText, courseTogetherCourseName);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
