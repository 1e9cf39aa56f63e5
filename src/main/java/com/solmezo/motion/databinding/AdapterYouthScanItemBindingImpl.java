/*
 * Shows a ScanYouthBean's MAC suffix in a row's title view. setScanItem stores the item, sets
 * dirty bit 0x1 and calls requestRebind; invalidateAll sets bit 0x2 instead. executeBindings takes
 * and clears the bits under the object lock, then writes the suffix when either bit is set. No
 * observable fields are tracked, so a changed suffix inside the same item object shows only after
 * the item is set again.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterYouthScanItemBindingImpl extends AdapterYouthScanItemBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.TextView titleView;

    public AdapterYouthScanItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two bound views: index 0 is llItemLayout and index 1 is titleView. titleView is
        // held here, not in the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AdapterYouthScanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        this.llItemLayout.setTag(null);
        // The title view is cast from slot 1 after super returns, because the base constructor
        // takes only the layout.
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 also drops the all-ones start value, so hasPendingBindings reports
                // false once the first rebind has run.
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
        if (1 == variableId) {
            setScanItem((app.ble.device.scan.ScanYouthBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScanItem(@Nullable app.ble.device.scan.ScanYouthBean ScanItem) {
        this.mItem = ScanItem;
        synchronized(this) {
            // OR-ing keeps a pending 0x2. notifyPropertyChanged(1) tells this binding's property
            // listeners that the item changed before the rebind is requested.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read after the flags are cleared. A setter that runs in between sets 0x1
        // again, which causes one more rebind rather than a lost update.
        app.ble.device.scan.ScanYouthBean item = mItem;
        java.lang.String scanItemMacSuffix = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the suffix stays null, and null text is passed to the title
                // view.
                if (item != null) {
                    // read scanItem.macSuffix
                    scanItemMacSuffix = item.getMacSuffix();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, scanItemMacSuffix);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
