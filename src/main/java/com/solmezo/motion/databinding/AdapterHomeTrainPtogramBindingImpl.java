/*
 * Shows a TodayTrainingPlan by switching which of two layouts is visible according to the plan's
 * status. Five slots are mapped. Three go to the superclass and two, leftLayout and rightLayout,
 * stay here. setPlan raises bit 0x1 and requests a rebind. executeBindings snapshots and clears
 * the flags under lock and, if either low bit is set, reads the status and passes two visibility
 * flags.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.view.binding.ViewBindingAdapters;
import com.solmezo.motion.R;

public class AdapterHomeTrainPtogramBindingImpl extends AdapterHomeTrainPtogramBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tvAddTrain and countText are looked up by id and fill slots 3 and 4 of the five-slot
        // array. They are not bound below.
        sViewsWithIds.put(R.id.count_text, 3);
        sViewsWithIds.put(R.id.name_text, 4);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat leftLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rightLayout;
    // dirty flags
    public long mDirtyFlags = -1L;

    public AdapterHomeTrainPtogramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AdapterHomeTrainPtogramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes llNoTrain, slot 4 (id name_text) becomes tvAddTrain, and slot 3 (id
        // count_text) becomes countText.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.llNoTrain.setTag(null);
        this.leftLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.leftLayout.setTag(null);
        // rightLayout comes from slot 2. Its visibility is set from planStatus1 in
        // executeBindings.
        this.rightLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.rightLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It is tested with bit 0x1 through the mask 0x3.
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
        // Only id 1 is accepted. Other ids return false, and a value of another type fails at the
        // cast.
        if (1 == variableId) {
            setPlan((com.solmezo.motion.entity.home.TodayTrainingPlan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlan(@Nullable com.solmezo.motion.entity.home.TodayTrainingPlan plan) {
        this.mPlan = plan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the variable id accepted by setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the superclass was given zero local fields to observe.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the clear are done under the lock setPlan uses, so a plan set
            // during this pass raises its bit again and is bound on the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // plan != null ? plan.status : 0
        int planStatus = 0;
        // plan
        com.solmezo.motion.entity.home.TodayTrainingPlan plan = this.mPlan;
        // plan.status == 0
        boolean planStatus0 = false;
        // plan.status == 1
        boolean planStatus1 = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (plan != null) {
                // A null plan leaves planStatus at 0, so it is treated like status 0.
                planStatus = plan.getStatus();
            }
            // Status 0 shows llNoTrain and hides rightLayout, and status 1 does the reverse. Any
            // other value, for example 2, hides both.
            planStatus0 = (planStatus) == (0);
            planStatus1 = (planStatus) == (1);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Both flags are passed on every pass, so the two layouts never keep the visibility
            // from an earlier status.
            ViewBindingAdapters.setVisible(this.llNoTrain, planStatus0);
            ViewBindingAdapters.setVisible(this.rightLayout, planStatus1);
        }
    }
}
