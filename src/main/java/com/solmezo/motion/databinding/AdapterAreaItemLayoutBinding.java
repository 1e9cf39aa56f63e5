/*
 * Base for an area code row binding. The constructor stores the llItem view passed by the
 * subclass, and getAreaCode returns whatever setAreaCode last stored, or null before any set.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.area.AreaCodeBean;

/**
 * Holds llItem and the bindable mAreaCode. The subclass implements setAreaCode and owns the
 * dirty flags that drive rebinding.
 */
public abstract class AdapterAreaItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat llItem;
    @Bindable
    public AreaCodeBean mAreaCode;

    public AdapterAreaItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat llItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llItem = llItem;
    }
    public abstract void setAreaCode(@Nullable AreaCodeBean areaCode);

    @Nullable
    public AreaCodeBean getAreaCode() {
        return mAreaCode;
    }
}
