/*
 * Binds a HomeCourseBean to a ground-glass course item: the collection icon's checked state, the
 * cover image, the title and the training plan content. setCourse sets dirty bit 0x1 and
 * invalidateAll sets 0x2; executeBindings takes and clears both under the lock and, when either is
 * set, reads the course and writes all four views. No observable fields are watched, so
 * onFieldChange always returns false.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmezo.motion.entity.home.HomeCourseBean;

import app.util.view.binding.ViewBindingAdapters;

public class AdapterGroundGlassItemBindingImpl extends AdapterGroundGlassItemBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Every view in this layout is found by its binding tag; none is looked up by id only.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  public final android.widget.ImageView courseImage;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView contentText;

  public AdapterGroundGlassItemBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root at 0, courseImage 1, titleText 2, contentText 3, ivCollection 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public AdapterGroundGlassItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The casts must match the superclass parameter order: ivCollection first, then rlItem.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // Each bound view's tag is cleared after mapBindings has used it, including the root rlItem
    // below.
    this.ivCollection.setTag(null);
    this.courseImage = (android.widget.ImageView) bindings[1];
    this.courseImage.setTag(null);
    this.titleText = (android.widget.TextView) bindings[2];
    this.titleText.setTag(null);
    this.contentText = (android.widget.TextView) bindings[3];
    this.contentText.setTag(null);
    this.rlItem.setTag(null);
    setRootTag(root);
    // invalidateAll ensures the first frame binds even if setCourse is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x2 alone passes the 0x3 test in executeBindings.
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
    // Id 1 is the only variable; any other id returns false.
    if (1 == variableId) {
      setCourse((com.solmezo.motion.entity.home.HomeCourseBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCourse(@Nullable HomeCourseBean Course) {
    // Stored before the lock; notifyPropertyChanged(1) informs listeners, then requestRebind
    // schedules executeBindings.
    this.mCourse = Course;
    synchronized(this) {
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
    // Reading and zeroing the flags in one locked step means a setCourse during this pass sets a
    // new bit and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.solmezo.motion.entity.home.HomeCourseBean course = mCourse;
    java.lang.String coursetrainingPlanContent = null;
    java.lang.String courseCoverImage = null;
    java.lang.String courseTitle = null;
    boolean courseCollected = false;

    if ((dirtyFlags & 0x3L) != 0) {

      // A null course leaves every value at its default: the three strings null and collected
      // false.
      if (course != null) {
        // read course.trainingPlanContent
        coursetrainingPlanContent = course.getTrainingPlanContent();
        // read course.coverImage
        courseCoverImage = course.getCoverImage();
        // read course.title
        courseTitle = course.getTitle();
        // read course.collected
        courseCollected = course.getCollected();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // ivCollection's checked state mirrors the course's collected flag.
      ViewBindingAdapters.setChecked(this.ivCollection, courseCollected);
      // The cover image string is passed on even when it is null because no course is set.
      ViewBindingAdapters.loadImage(this.courseImage, courseCoverImage, false, 0, 0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, courseTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, coursetrainingPlanContent);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): course
      flag 1 (0x2L): null
  flag mapping end*/
}
