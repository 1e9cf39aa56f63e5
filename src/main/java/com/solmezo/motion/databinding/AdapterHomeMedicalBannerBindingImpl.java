/*
 * Shows a HomeMedicalCareCourseBean in a banner item by pushing its collected state, cover picture
 * and title into three views. The constructor maps the layout into six view slots, splits them
 * between the superclass and two fields of its own, and queues a full bind. Setting the bean
 * stores it, raises a dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits under the object's lock and writes all three views in one pass. Nothing inside the bean is
 * observed, so edits to it appear only after the setter is called again.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.view.binding.ViewBindingAdapters;
import com.solmezo.motion.R;

public class AdapterHomeMedicalBannerBindingImpl extends AdapterHomeMedicalBannerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 and 5 are filled by looking up these ids. The other slots, 0 to 3, are filled by
        // mapBindings from the views the layout marks for binding.
        sViewsWithIds.put(R.id.action_layout, 4);
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView coverImage2;
    @NonNull
    public final android.widget.TextView title;
    // dirty flags
    public long mDirtyFlags = -1L;

    public AdapterHomeMedicalBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AdapterHomeMedicalBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4, 0 and 5 go to the superclass in that order. Slots 1 and 2 stay in this class
        // as coverImage2 and title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each view's tag after mapping releases the tag that marked it for binding
        // lookup.
        this.coverImage.setTag(null);
        this.rightLayout.setTag(null);
        this.coverImage2 = (android.widget.ImageView) bindings[1];
        this.coverImage2.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        // setRootTag registers this binding on the root view so it can be found from that view
        // later. invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 stands for rebinding everything, and bit 0x1 for a new bean. executeBindings
        // tests both together through the mask 0x3.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at -1L with every bit set, so pending bindings are reported until
            // the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false and changes nothing. A value
        // of another type fails at the cast.
        if (1 == variableId) {
            setMedicalCareCourse((com.solmezo.motion.entity.home.HomeMedicalCareCourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedicalCareCourse(@Nullable com.solmezo.motion.entity.home.HomeMedicalCareCourseBean MedicalCareCourse) {
        // A null bean is allowed. On the next pass every view then receives the default values
        // null or false.
        this.mMedicalCareCourse = MedicalCareCourse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the superclass was given zero local fields, so no observable is
        // registered that could report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear share the lock the setter uses. A setter running during
            // this pass therefore sets its bit afterwards and causes another pass, and the change
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // medicalCareCourse
        com.solmezo.motion.entity.home.HomeMedicalCareCourseBean medicalCareCourse = this.mMedicalCareCourse;
        // medicalCareCourse.coverImage
        java.lang.String medicalCareCourseCoverImage = null;
        // medicalCareCourse.title
        java.lang.String medicalCareCourseTitle = null;
        // medicalCareCourse.collected
        boolean medicalCareCourseCollected = false;

        // Example: after construction the flags are 0x2, and after a setter call they are 0x3.
        // Both values masked with 0x3 are non-zero, so all three getters run. With a null bean the
        // locals stay null, null and false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (medicalCareCourse != null) {
                medicalCareCourseCoverImage = medicalCareCourse.getCoverImage();
                medicalCareCourseTitle = medicalCareCourse.getTitle();
                medicalCareCourseCollected = medicalCareCourse.getCollected();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The collected flag goes to coverImage and the picture goes to coverImage2. The text
            // goes to this class's own title field in slot 2, not to the slot-5 view passed to the
            // superclass.
            ViewBindingAdapters.setCollected(this.coverImage, medicalCareCourseCollected);
            ViewBindingAdapters.loadImage(this.coverImage2, medicalCareCourseCoverImage, false, 8, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, medicalCareCourseTitle);
        }
    }
}
