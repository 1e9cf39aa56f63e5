/*
 * Shows a HomeRecommendCourseBean in a video card. The card has a title, parsed tags, a cover or
 * player chosen by hasVideo(), and a footer whose visibility follows isTogetherCourse(). Of the
 * seven mapped slots, six go to the superclass and slot 3 becomes footerLayout. setCourse raises
 * bit 0x1 and requests a rebind. executeBindings takes and clears the flags under lock and, when
 * either low bit is set, rewrites every bound view.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.view.binding.ViewBindingAdapters;
import com.solmezo.motion.R;

public class AdapterHomeRecommendVideoBindingImpl extends AdapterHomeRecommendVideoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only rlVideoParent is found by id, in slot 6. Slots 0 to 5 come from tagged views.
        sViewsWithIds.put(R.id.video_layout, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    // dirty flags
    public long mDirtyFlags = -1L;

    public AdapterHomeRecommendVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AdapterHomeRecommendVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes container, 1 videoPlayer, 2 coverImage, 4 titleText, 5 tagsText and 6
        // rlVideoParent. Slot 3 is not passed up.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.solmezo.motion.mvvm.customView.CustomVideoPlayer) bindings[1]
            );
        this.coverImage.setTag(null);
        this.container.setTag(null);
        // footerLayout is the one view held only by this class. It is set visible from
        // isTogetherCourse() in executeBindings.
        this.footerLayout = (android.widget.LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        this.tagsText.setTag(null);
        this.titleText.setTag(null);
        this.videoPlayer.setTag(null);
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
        // Only id 1 is handled. Other ids return false and change nothing.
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
        // The course is stored before the bit is set and before the rebind is requested, so that
        // rebind reads the new course.
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because zero local fields were passed to the superclass and none are
        // observed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setCourse made during this pass set its bit again and
            // trigger another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // course.parseTags()
        java.lang.String courseParseTags = null;
        // course
        com.solmezo.motion.entity.home.HomeRecommendCourseBean course = this.mCourse;
        // course.togetherCourse
        boolean courseTogetherCourse = false;
        // course.courseTitle
        java.lang.String courseTitle = null;
        // course.coverImage
        java.lang.String courseCoverImage = null;
        // course.hasVideo()
        boolean courseHasVideo = false;
        // !course.hasVideo()
        boolean courseNoVideo = false;

        // All five getters run whenever the mask 0x3 is non-zero, so every view is rewritten even
        // when only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (course != null) {
                courseParseTags = course.parseTags();
                courseTogetherCourse = course.isTogetherCourse();
                courseTitle = course.getCourseTitle();
                courseCoverImage = course.getCoverImage();
                courseHasVideo = course.hasVideo();
            }
            // Example: hasVideo() returning true gives courseNoVideo false, so the cover is passed
            // false and the player true. A null course leaves hasVideo false, so the cover gets
            // true, the player and footer get false, and both texts get null.
            courseNoVideo = !courseHasVideo;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The cover still receives its image URL when it is passed false. Only its visibility
            // argument changes.
            ViewBindingAdapters.setVisible(this.coverImage, courseNoVideo);
            ViewBindingAdapters.loadImage(this.coverImage, courseCoverImage, false, 0, 0);
            // The footer follows isTogetherCourse() alone, independent of whether the course has a
            // video.
            ViewBindingAdapters.setVisible(this.footerLayout, courseTogetherCourse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagsText, courseParseTags);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, courseTitle);
            ViewBindingAdapters.setVisible(this.videoPlayer, courseHasVideo);
        }
    }
}
