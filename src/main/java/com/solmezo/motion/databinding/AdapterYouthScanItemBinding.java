/*
 * Base for the scan-list row binding. It holds the row's root LinearLayoutCompat and the bindable
 * ScanYouthBean. Subclasses decide in setScanItem how a new item reaches the views, and
 * getScanItem simply returns the stored item.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ble.device.scan.ScanYouthBean;

public abstract class AdapterYouthScanItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat llItemLayout;
    public AdapterYouthScanItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat llItemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llItemLayout = llItemLayout;
    }
    @Bindable
    public ScanYouthBean mItem;
    public abstract void setScanItem(@Nullable ScanYouthBean ScanItem);

    @Nullable
    public ScanYouthBean getScanItem() {
        return mItem;
    }
}
