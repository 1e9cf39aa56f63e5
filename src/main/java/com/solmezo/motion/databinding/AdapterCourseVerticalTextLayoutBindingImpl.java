/*
 * Binds one HomeCourseBean to a vertical course row: the cover image, the collection toggle, the
 * together icon, the title, the train name, the duration and the bottom tag. setCourse, or
 * setVariable with id 1, stores the course, sets dirty bit 0x1 and asks for a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings later takes and clears those bits under the
 * object lock, reads the course once, derives a visibility flag and a minute string, and pushes
 * every value to its view. Either bit leads to the same full refresh, since both blocks test the
 * mask 0x3.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.home.HomeCourseBean;

import app.util.view.binding.ViewBindingAdapters;

public class AdapterCourseVerticalTextLayoutBindingImpl extends AdapterCourseVerticalTextLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cover_layout carries no binding expression, so it is looked up by id and put in slot 8
        // of the bindings array, which the constructor hands to the superclass.
        sViewsWithIds.put(R.id.cover_layout, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView togetherImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView trainNameText;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final android.widget.TextView bottomTagText;

    public AdapterCourseVerticalTextLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots, 0 through 8; the second constructor reads every one of them,
        // so the count must cover the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public AdapterCourseVerticalTextLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields are watched, which is why
        // onFieldChange always returns false. The casts follow the superclass parameter order, not
        // slot order: slot 1, slot 7, slot 8, then the root at slot 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        // Clearing the tag releases the marker that mapBindings used to find each bound view; the
        // view in slot 8 is found by id and keeps its tag.
        this.iconImage.setTag(null);
        this.ivCollection.setTag(null);
        this.llItem.setTag(null);
        this.togetherImage = (android.widget.ImageView) bindings[2];
        this.togetherImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.trainNameText = (android.widget.TextView) bindings[4];
        this.trainNameText.setTag(null);
        this.durationText = (android.widget.TextView) bindings[5];
        this.durationText.setTag(null);
        this.bottomTagText = (android.widget.TextView) bindings[6];
        this.bottomTagText.setTag(null);
        // setRootTag links this binding to the root view; invalidateAll then makes sure the first
        // frame is bound even if setCourse is never called.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: 0x2 alone already passes the 0x3 test in executeBindings, so any
     * pending 0x1 bit adds nothing.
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
        // Reads under the same lock the setters and executeBindings use, so a bit set by another
        // thread is seen.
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
        // Variable id 1 is the only one this layout takes; any other id returns false so the
        // caller can tell the variable was not applied. A value of another type under id 1 fails
        // the cast with ClassCastException.
        if (1 == variableId) {
            setCourse((com.solmezo.motion.entity.home.HomeCourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable com.solmezo.motion.entity.home.HomeCourseBean Course) {
        // The field is written before the lock is taken; only the dirty bit is guarded.
        // notifyPropertyChanged(1) tells listeners of the course property, then requestRebind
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
        // Copying and zeroing the flags in one locked step means a setter that runs during the
        // rest of this pass sets a fresh bit and triggers another pass, rather than being wiped
        // out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmezo.motion.entity.home.HomeCourseBean course = mCourse;
        java.lang.String CourseParseTrainNameStrMTitle = null;
        java.lang.String CourseParseBottomTag = null;
        long CourseDuration = 0;
        boolean CourseCollected = false;
        boolean TrainNameParseTrainNameStrTrainNameStrLengthInt0 = false;
        java.lang.String durationTrainingvarelse = null;
        int courseTogetherType = 0;
        boolean coverVisibilityBooleanGone = false;
        java.lang.String CourseCoverImage = null;
        java.lang.String CourseTitle = null;

        // Runs when the course bit or the full-refresh bit is set. parseBottomTag is called
        // outside the null check, so it receives null when no course is set. A null train name
        // counts as length 0. Duration is divided by 1000 then by 60 in whole numbers, so 150000
        // gives 150, then 2, shown as "2min"; 59999 gives "0min".
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null course the defaults stand: collected false, title and train name
                // null, togetherType 0 and duration 0, so the row shows "0min" and the together
                // icon gets true.
                if (course != null) {
                    // read Course.collected
                    CourseCollected = course.getCollected();
                    // read Course.parseTrainNameStr()
                    CourseParseTrainNameStrMTitle = course.parseTrainNameStr();
                    // read Course.title
                    CourseTitle = course.getTitle();
                    // read Course.togetherType
                    courseTogetherType = course.getTogetherType();
                    // read Course.coverImage
                    CourseCoverImage = course.getCoverImage();
                    // read Course.duration
                    CourseDuration = course.getDuration();
                }


                // read HomeCourseBean.parseBottomTag(course)
                CourseParseBottomTag = HomeCourseBean.parseBottomTag(course);

                // read (Course.parseTrainNameStr()).length() > 0
                TrainNameParseTrainNameStrTrainNameStrLengthInt0 = ((CourseParseTrainNameStrMTitle) != null ? (CourseParseTrainNameStrMTitle).length() : (0)) > (0);
                // read Course.togetherType == 0
                coverVisibilityBooleanGone = (courseTogetherType) == (0);
                // read ((Course.duration / 1000) / 60) + "min"
                durationTrainingvarelse = ((CourseDuration) / (1000L)) / (60L) + "min";
        }
        // Same mask as the read block, so views are written only when the locals were just
        // recomputed; otherwise they would still hold their defaults.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.loadImage(this.iconImage, CourseCoverImage, false, 6, 0);
            ViewBindingAdapters.setChecked(this.ivCollection, CourseCollected);
            // togetherImage gets true only when togetherType is 0.
            ViewBindingAdapters.setVisible(this.togetherImage, coverVisibilityBooleanGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, CourseTitle);
            // Visibility is applied before the text; a train name that is null or of length 0
            // gives false.
            ViewBindingAdapters.setVisible(this.trainNameText, TrainNameParseTrainNameStrTrainNameStrLengthInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trainNameText, CourseParseTrainNameStrMTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, durationTrainingvarelse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomTagText, CourseParseBottomTag);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
}
