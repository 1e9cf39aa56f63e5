/*
 * Binds one HomeCourseBean to a course grid item. The item shows a cover image, a collection icon,
 * the title, a training name, a duration in minutes and a bottom tag. The constructor takes the
 * views from the array that mapBindings fills from the inflated root and clears their tags, then
 * invalidateAll marks everything dirty. setCourse, or setVariable with id 1, stores the bean, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the flags under the
 * object lock and, if bit 0x1 or 0x2 is set, reads the bean once and pushes every value to the
 * views.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.view.binding.ViewBindingAdapters;
import com.solmezo.motion.R;

public class AdapterCourseGridItemBindingImpl extends AdapterCourseGridItemBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their binding indices
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, with the array slot each must land in;
        // slots 8 and 9 are then passed to the superclass constructor as the two
        // LinearLayoutCompat arguments.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_layout, 8);
        sViewsWithIds.put(R.id.info_layout, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView trainNameText;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final android.widget.TextView bottomTagText;

    public AdapterCourseGridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 must exceed every slot used, the highest being 9 from sViewsWithIds; a
        // smaller size would break the array indexing in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public AdapterCourseGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            );
        // Clearing the tags that mapBindings used to locate the bound views leaves each view's tag
        // free for other code.
        this.imageView.setTag(null);
        this.ivCollection.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[2];
        this.coverImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.trainNameText = (android.widget.TextView) bindings[4];
        this.trainNameText.setTag(null);
        this.durationText = (android.widget.TextView) bindings[5];
        this.durationText.setTag(null);
        this.bottomTagText = (android.widget.TextView) bindings[6];
        this.bottomTagText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first full pass, so the views are filled even if setCourse is never called;
        // with a null bean the texts become null and the duration shows "0min".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, which drops a pending 0x1, but both bits fall under the same
        // 0x3 mask in executeBindings, so nothing is lost.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than 1, so a caller can tell that the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 1 is the id of the course bean variable
        if (1 == variableId) {
            // A non-null object of another type passed with id 1 makes this cast throw
            // ClassCastException.
            setCourse((com.solmezo.motion.entity.home.HomeCourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable com.solmezo.motion.entity.home.HomeCourseBean CourseBean) {
        // The field is written outside the lock; executeBindings copies it into a local once, so
        // one pass sees a single bean.
        this.mCourse = CourseBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered for property 1 that the course changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next pass are bound together.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes made inside the bean never rebind by
        // themselves. Call setCourse again instead.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags inside the lock means a setCourse that arrives during
        // binding sets a fresh bit and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int courseBeanTogetherType = 0;
        java.lang.String courseBeanCoverImage = null;
        com.solmezo.motion.entity.home.HomeCourseBean courseBean = mCourse;
        java.lang.String courseBeanTitle = null;
        boolean courseBeanTogetherTypeEqualsInt0 = false;
        boolean courseBeanCollected = false;
        java.lang.String courseBeanBottomTag = null;
        int courseBeanTrainNameStrLength = 0;
        boolean courseBeanTrainNameStrLengthGreaterThanInt0 = false;
        java.lang.String courseBeanTrainNameStr = null;
        java.lang.String courseBeanDurationMin = null;
        long courseBeanDuration = 0;

        // Both dirty bits share this mask, so any change rebinds every view. The duration is
        // divided down with integer division, so 1500000 becomes 1500 then 25, giving "25min", and
        // 119999 becomes 119 then 1, giving "1min".
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the locals keep their defaults: collected false, togetherType 0
                // and duration 0, while parseBottomTag is still called with null.
                if (courseBean != null) {
                    // read courseBean.collected
                    courseBeanCollected = courseBean.getCollected();
                    // read courseBean.parseTrainNameStr()
                    courseBeanTrainNameStr = courseBean.parseTrainNameStr();
                    // read courseBean.title
                    courseBeanTitle = courseBean.getTitle();
                    // read courseBean.togetherType
                    courseBeanTogetherType = courseBean.getTogetherType();
                    // read courseBean.coverImage
                    courseBeanCoverImage = courseBean.getCoverImage();
                    // read courseBean.duration
                    courseBeanDuration = courseBean.getDuration();
                }


                // read HomeCourseBean.parseBottomTag(courseBean)
                courseBeanBottomTag = com.solmezo.motion.entity.home.HomeCourseBean.parseBottomTag(courseBean);
            // read courseBean.parseTrainNameStr().length()
            courseBeanTrainNameStrLength = courseBeanTrainNameStr != null ? courseBeanTrainNameStr.length() : 0;
            // read courseBean.togetherType == 0
            courseBeanTogetherTypeEqualsInt0 = (courseBeanTogetherType) == (0);
            // read (courseBean.parseTrainNameStr().length()) > (0)
            courseBeanTrainNameStrLengthGreaterThanInt0 = (courseBeanTrainNameStrLength) > (0);
            // read courseBean.duration / 1000 / 60 + "min"
            courseBeanDurationMin = courseBeanDuration / 1000L / 60L + "min";
        }
        // Runs under the same mask as the reads above, so the views only change when the values
        // were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // The bean's cover image URL goes to imageView, slot 1; the coverImage field is only
            // shown or hidden below.
            ViewBindingAdapters.loadImage(this.imageView, courseBeanCoverImage, false, 6, 0);
            ViewBindingAdapters.setCollected(this.ivCollection, courseBeanCollected);
            // coverImage is visible only when togetherType is 0, which includes the null-bean
            // case.
            ViewBindingAdapters.setVisible(this.coverImage, courseBeanTogetherTypeEqualsInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, courseBeanTitle);
            // The training name view is hidden when the string is null or empty, but its text is
            // still set either way.
            ViewBindingAdapters.setVisible(this.trainNameText, courseBeanTrainNameStrLengthGreaterThanInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trainNameText, courseBeanTrainNameStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, courseBeanDurationMin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomTagText, courseBeanBottomTag);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
