/*
 * Builds the device info binding. mapBindings fills 11 slots from the inflated tree; the
 * constructor casts slots 1 to 10 into the base class fields and keeps slot 0, a NestedScrollView,
 * as its own root field. The layout binds no data, so the methods below only track a single dirty
 * flag that invalidateAll raises and executeBindings clears.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solmezo.motion.R;

public class ActivityYouthDeviceInfoBindingImpl extends ActivityYouthDeviceInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten ids take slots 1 to 10; slot 0 belongs to the root scroll view, which has no entry
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tip_text, 1);
        sViewsWithIds.put(R.id.root_layout_3, 2);
        sViewsWithIds.put(R.id.device_name_text, 3);
        sViewsWithIds.put(R.id.device_status_text, 4);
        sViewsWithIds.put(R.id.device_version_text, 5);
        sViewsWithIds.put(R.id.title_text_3, 6);
        sViewsWithIds.put(R.id.info_container, 7);
        sViewsWithIds.put(R.id.device_switch, 8);
        sViewsWithIds.put(R.id.device_id_text, 9);
        sViewsWithIds.put(R.id.device_model_text, 10);
    }
    // views
    @NonNull
    public final NestedScrollView scrollView;

    public ActivityYouthDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten mapped ids; going below the highest slot read would break
        // the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityYouthDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in parameter order. For example, deviceSwitch comes from slot 8 and
        // tvWifiSet from slot 1. Keep each index paired with its cast.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (Switch) bindings[8]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (LinearLayoutCompat) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (TextView) bindings[1]
            );
        // The root scroll view is not among the base class fields, so it is stored here.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value; 0x1 is the only bit this class sets.
                mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass; hasPendingBindings stays true until that pass clears the flag.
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
        // Every id is accepted and nothing is stored, so a caller cannot tell a known variable
        // from an unknown one.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag without updating any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
