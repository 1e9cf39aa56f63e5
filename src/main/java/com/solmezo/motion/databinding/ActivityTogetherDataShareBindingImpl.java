/*
 * Concrete binding that shows a CourseShareBean's duration and kilocalorie strings in two text
 * views. The constructor captures 14 inflated slots, keeps slots 1 and 2 as its own text fields
 * and hands the rest to the parent. It ends with invalidateAll so that a first pass is pending.
 * setCourseShare sets bit 0 and invalidateAll sets bit 1. executeBindings snapshots and clears
 * those bits under the lock, then rewrites both texts when either bit is set.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.CourseShareBean;

public class ActivityTogetherDataShareBindingImpl extends ActivityTogetherDataShareBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView kilocalorieText;

    static {
        sIncludes = null;
        // Ids cover slots 3 to 13. Slot 0 is the root, and slots 1 and 2 are the two text views
        // held below, which have no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_image, 3);
        sViewsWithIds.put(R.id.content_layout_2, 4);
        sViewsWithIds.put(R.id.icon_one, 5);
        sViewsWithIds.put(R.id.container_layout, 6);
        sViewsWithIds.put(R.id.icon_three, 7);
        sViewsWithIds.put(R.id.icon_four, 8);
        sViewsWithIds.put(R.id.container_four, 9);
        sViewsWithIds.put(R.id.container_five, 10);
        sViewsWithIds.put(R.id.icon_five, 11);
        sViewsWithIds.put(R.id.container_one, 12);
        sViewsWithIds.put(R.id.container_three, 13);
    }
    /**
     * The bean is stored before the flag is raised, so the pass triggered by the rebind reads the
     * new value.
     */
    @Override
    public void setCourseShare(@Nullable com.solmezo.motion.entity.CourseShareBean CourseShare) {
        this.mCourseShare = CourseShare;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    /**
     * Every bit is set at construction; invalidateAll in the constructor replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;
    public ActivityTogetherDataShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityTogetherDataShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This call fixes which slot goes to which field. For example, imgClose receives slot 5
        // (icon_one) and iconTwo receives slot 3 (first_image), so reordering either list rewires
        // the views.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayoutCompat) bindings[12]
            , (LinearLayoutCompat) bindings[6]
            , (LinearLayoutCompat) bindings[13]
            , (LinearLayoutCompat) bindings[9]
            , (LinearLayoutCompat) bindings[10]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[11]
            );

        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.durationText = (TextView) bindings[1];
        this.durationText.setTag(null);
        this.kilocalorieText = (TextView) bindings[2];
        this.kilocalorieText.setTag(null);
        setRootTag(root);
        

        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 1, distinct from setCourseShare's bit 0; executeBindings treats both
                // bits alike through the 0x3 mask.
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
        // Only variable id 1, the id notified in setCourseShare, is accepted. The cast throws
        // ClassCastException for another type, and any other id returns false.
        if (1 == variableId) {
            setCourseShare((com.solmezo.motion.entity.CourseShareBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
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
        CourseShareBean courseShare = this.mCourseShare;
        String courseShareDurationStr = null;
        String courseShareKilocalorieStr = null;
        // bit 0: bean replaced, bit 1: full invalidation
        if ((dirtyFlags & 0x3L) != 0) {
                                // With a null bean both strings stay null, and both texts are set
                                // to null. Example: flags of 0x3, from a bean set while a full
                                // refresh is pending, still give a single pass that writes each
                                // view once.
                                if(courseShare != null) {
                                    courseShareDurationStr = courseShare.getDurationStr();
                                    courseShareKilocalorieStr = courseShare.getKilocalorieStr();
                                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.durationText, courseShareDurationStr);
                TextViewBindingAdapter.setText(this.kilocalorieText, courseShareKilocalorieStr);
        }
    }


}
