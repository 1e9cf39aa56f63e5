/*
 * Binds a SportsTrajectoryBean onto a trajectory row. The cover image goes into mboundView1, the
 * course name and display time into two text views, and isTogetherCourse sets the visibility of
 * ivTogether. The setter stores the bean and sets dirty bit 0, and invalidateAll sets bit 1.
 * executeBindings takes and clears those bits, reads every property once and writes every view.
 * llLayout is handed to the base class but never written here. The bean is not registered for
 * observation, so the row refreshes only when the setter or invalidateAll is called again.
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
import com.solmezo.motion.entity.SportsTrajectoryBean;

import app.util.view.binding.ViewBindingAdapters;

public class AdapterSportsTrajectoryWholeNetBindingImpl extends AdapterSportsTrajectoryWholeNetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The id-only view goes to slot 5, which is exposed as llLayout. ivTogether comes
        // from the bound slot 4.
        sViewsWithIds.put(R.id.container_layout_2, 5);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public AdapterSportsTrajectoryWholeNetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root RelativeLayout, 1 the image, 2–3 the texts, 4
        // ivTogether and 5 llLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AdapterSportsTrajectoryWholeNetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (LinearLayoutCompat) bindings[5]
            );
        // ivTogether is the only base-class view whose tag is cleared. llLayout is found by id and
        // keeps its tag.
        this.ivTogether.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are written once even before a bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending bit 0, because bit 1 alone already forces a full
                // rebind.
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
        // 1 is the variable id of the sports trajectory
        if (1 == variableId) {
            setSportsTrajectory((SportsTrajectoryBean) variable);
        }
        else {
            // Any other id is rejected and the value is ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSportsTrajectory(@Nullable SportsTrajectoryBean SportsTrajectory) {
        // The bean is stored before the dirty bit is set, so a bind triggered by this call reads
        // the new bean.
        this.mSportsTrajectory = SportsTrajectory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Several setter calls before the next bind only OR the same bit, so they collapse into
        // one pass that uses the last bean.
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
        synchronized(this) {
            // The flags are read and cleared together, so a setter running during the bind marks
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a bean with isTogetherCourse true and courseName "Run" passes true to
        // setVisible for ivTogether and writes "Run" into mboundView2.
        boolean sportsTrajectoryIsTogetherCourse = false;
        String sportsTrajectoryCover = null;
        String sportsTrajectoryCourseName = null;
        String sportsTrajectoryDisplayTime = null;
        SportsTrajectoryBean sportsTrajectory = mSportsTrajectory;

        // Both causes share this branch and there is no per-property bit, so one change rereads
        // all four values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean keeps ivTogether hidden and binds a null cover and null texts.
                if (sportsTrajectory != null) {
                    // read sportsTrajectory.cover
                    sportsTrajectoryCover = sportsTrajectory.getCover();
                    // read sportsTrajectory.courseName
                    sportsTrajectoryCourseName = sportsTrajectory.getCourseName();
                    // read sportsTrajectory.displayTime
                    sportsTrajectoryDisplayTime = sportsTrajectory.getDisplayTime();
                    // read sportsTrajectory.isTogetherCourse()
                    sportsTrajectoryIsTogetherCourse = sportsTrajectory.isTogetherCourse();
                }


        }

        // ivTogether only gets its visibility from isTogetherCourse. The cover image itself is
        // loaded into mboundView1.
        if ((dirtyFlags & 0x3L) != 0) {
            // read sportsTrajectory.isTogetherCourse()
            ViewBindingAdapters.setVisible(this.ivTogether, sportsTrajectoryIsTogetherCourse);
            // read sportsTrajectory.cover
            ViewBindingAdapters.loadImage(this.mboundView1, sportsTrajectoryCover, false, 6, 0);
            // read sportsTrajectory.courseName
            TextViewBindingAdapter.setText(this.mboundView2, sportsTrajectoryCourseName);
            // read sportsTrajectory.displayTime
            TextViewBindingAdapter.setText(this.mboundView3, sportsTrajectoryDisplayTime);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SportsTrajectory
        flag 1 (0x2L): null
    flag mapping end*/
}
