/*
 * Shows a HomeMedicalCareCourseBean in a course item that displays either a still cover or a video
 * player, plus a title and a collected icon. The layout is mapped into eight slots. Seven fill the
 * superclass fields, and slot 3 becomes titleView. setCourse or setVariable stores the bean,
 * raises bit 0x1 and requests a rebind. executeBindings snapshots and clears the bits under lock
 * and, if either low bit is set, rewrites every bound view from the bean.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.view.binding.ViewBindingAdapters;
import com.solmezo.motion.R;

public class AdapterHomeMedicalCareBindingImpl extends AdapterHomeMedicalCareBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three ids fill slots 5, 6 and 7. The remaining slots, 0 to 4, come from the views
        // the layout marks for binding.
        sViewsWithIds.put(R.id.video_layout, 5);
        sViewsWithIds.put(R.id.action_layout, 6);
        sViewsWithIds.put(R.id.title, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView titleView;
    // dirty flags
    public long mDirtyFlags = -1L;

    public AdapterHomeMedicalCareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AdapterHomeMedicalCareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // actionLayout (slot 6), rlVideoParent (slot 5) and title (slot 7) are only looked up and
        // are never bound below. The course title is written to titleView instead.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.solmezo.motion.mvvm.customView.CustomVideoPlayer) bindings[1]
            );
        // Tags are cleared on slot 2 coverImage, slot 4 collectIcon, slot 0 infoLayout, slot 3
        // titleView and slot 1 videoPlayer.
        this.coverImage.setTag(null);
        this.collectIcon.setTag(null);
        this.infoLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.videoPlayer.setTag(null);
        // Registers this binding on the root view and queues the first full bind, with dirty flags
        // of 0x2.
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
        // Id 1 is the only variable this binding accepts. The same id is passed to
        // notifyPropertyChanged in setCourse.
        if (1 == variableId) {
            setCourse((com.solmezo.motion.entity.home.HomeMedicalCareCourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable com.solmezo.motion.entity.home.HomeMedicalCareCourseBean Course) {
        // The course is stored before the dirty bit is raised, so the rebind that follows reads
        // the new value.
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields, no observable is ever registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setCourse during this pass raises its bit again,
            // which triggers another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // course
        com.solmezo.motion.entity.home.HomeMedicalCareCourseBean course = this.mCourse;
        // course.title
        java.lang.String courseTitle = null;
        // course.collected
        boolean courseCollected = false;
        // course.hasVideo()
        boolean courseHasVideo = false;
        // course.coverImage
        java.lang.String courseCoverImage = null;
        // !course.hasVideo()
        boolean courseNoVideo = false;

        // Example: a bean whose hasVideo() returns true yields courseNoVideo false. The cover is
        // then passed false and the player true, so exactly one of the two gets true.
        if ((dirtyFlags & 0x3L) != 0) {
            if (course != null) {
                courseTitle = course.getTitle();
                courseCollected = course.getCollected();
                courseHasVideo = course.hasVideo();
                courseCoverImage = course.getCoverImage();
            }
            // This is computed outside the null check. A null course therefore still gives true
            // here: the cover gets true, the player gets false, and title and image URL are null.
            courseNoVideo = !courseHasVideo;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The cover receives the image URL even when courseNoVideo is false. Only the flag
            // passed to setVisible changes.
            ViewBindingAdapters.setVisible(this.coverImage, courseNoVideo);
            ViewBindingAdapters.loadImage(this.coverImage, courseCoverImage, false, 0, 0);
            ViewBindingAdapters.setCollected(this.collectIcon, courseCollected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, courseTitle);
            ViewBindingAdapters.setVisible(this.videoPlayer, courseHasVideo);
        }
    }
}
