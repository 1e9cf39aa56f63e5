/*
 * Binds one course entity onto a list row. The title, training name, parsed duration and the other
 * text go into four plain text views, the small image into coverImage, and the collected flag into
 * ivCollection, while the together flag sets the visibility of titleText. setCourse stores the
 * entity and sets dirty bit 0, and invalidateAll sets bit 1. Either bit makes executeBindings
 * reread every value and rewrite every view. No observer is registered on the entity, so edits
 * made inside it after it is set show nothing until setCourse or invalidateAll runs again.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.SelectCourseListEntity;
import com.lihang.ShadowLayout;

import app.util.view.binding.ViewBindingAdapters;

public class AdapterMedicalCareCourseListBindingImpl extends AdapterMedicalCareCourseListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only info_layout is located by view id, as slot 8 of the nine slots.
        sViewsWithIds.put(R.id.info_layout, 8);
    }
    // views
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView7;

    public AdapterMedicalCareCourseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 through 8. The constructor below casts each slot to a fixed
        // view type, so a layout whose views have other types fails with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public AdapterMedicalCareCourseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observed objects. Slots 1, 0,
        // 7, 8 and 5 go to the base-class view parameters in that order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ShadowLayout) bindings[0]
            , (AppCompatImageView) bindings[7]
            , (LinearLayoutCompat) bindings[8]
            , (AppCompatTextView) bindings[5]
            );
        // mapBindings needed these tags only to place each view in its slot, so they are cleared
        // once the views are stored.
        this.coverImage.setTag(null);
        this.itemShadowLayout.setTag(null);
        this.ivCollection.setTag(null);
        // Field names do not follow slot numbers: mboundView3 is slot 2, mboundView4 slot 3,
        // mboundView5 slot 4 and mboundView7 slot 6.
        this.mboundView3 = (TextView) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[3];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[4];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[6];
        this.mboundView7.setTag(null);
        this.titleText.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        // invalidateAll then schedules a first full bind, so the views are written once even
        // before setCourse is called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 1 alone already makes executeBindings
                // rewrite everything, so a pending bit 0 adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of the course
        if (1 == variableId) {
            setCourse((SelectCourseListEntity) variable);
        }
        else {
            // False tells the caller this id is not a variable of this layout, and the value is
            // ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable SelectCourseListEntity Course) {
        // The field is written before the dirty bit is set, and executeBindings reads mCourse only
        // after it takes the flags, so a bind triggered by this call sees the new entity.
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that property 1 changed, then schedules
        // executeBindings. Several calls before the bind runs only OR the same bit, so they
        // collapse into one pass that uses the last entity.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no registered fields to react to, so returning false requests no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock. A setter that runs during
            // binding sets its bit again afterwards, so its change is bound in the next pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean courseIsTogether = false;
        boolean courseIsCollected = false;
        String courseOther = null;
        String courseSmallImage = null;
        String courseTitle = null;
        boolean hasTrainingName = false;
        SelectCourseListEntity course = mCourse;
        String courseTrainingName = null;
        String courseDurationParseDuration = null;

        // 0x3 matches bit 0 (course set) or bit 1 (invalidateAll). There is no per-property bit,
        // so either one rereads all seven values.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null course, every string stays null and the collected, together and name
            // flags all stay false.
            if (course != null) {
                // read course.other
                courseOther = course.getOther();
                // read course.smallImage
                courseSmallImage = course.getSmallImage();
                // read course.title
                courseTitle = course.getTitle();
                // read course.isTogether()
                courseIsTogether = course.isTogether();
                // read course.isCollected()
                courseIsCollected = course.isCollected();
                // read course.trainingName
                courseTrainingName = course.getTrainingName();
                // read course.parseDuration()
                courseDurationParseDuration = course.parseDuration();
            }
            // the training name is only shown when it is not empty
            hasTrainingName = (courseTrainingName != null ? courseTrainingName.length() : 0) > 0;
        }

        // Example: a training name of null or "" gives length 0, so hasTrainingName is false,
        // while "Yoga" has length 4 and gives true. The name text is written in both cases.
        if ((dirtyFlags & 0x3L) != 0) {
            // read course.smallImage
            ViewBindingAdapters.loadImage(coverImage, courseSmallImage, false, 0, 0);
            // read course.isCollected()
            ViewBindingAdapters.setCollected(ivCollection, courseIsCollected);
            // read course.title
            TextViewBindingAdapter.setText(mboundView3, courseTitle);
            // read course.trainingName
            ViewBindingAdapters.setVisible(mboundView4, hasTrainingName);
            // The text is set even when the visibility flag is false, so an empty name replaces
            // whatever text the view held before.
            TextViewBindingAdapter.setText(mboundView4, courseTrainingName);
            // read course.parseDuration()
            TextViewBindingAdapter.setText(mboundView5, courseDurationParseDuration);
            // read course.other
            TextViewBindingAdapter.setText(mboundView7, courseOther);
            // read course.isTogether()
            ViewBindingAdapters.setVisible(titleText, courseIsTogether);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
