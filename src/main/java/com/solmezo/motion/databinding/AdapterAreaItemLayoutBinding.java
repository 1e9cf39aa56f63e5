package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.area.AreaCodeBean;

/**
 * Holds rootLayout and the bindable mAreaCode. The subclass implements setAreaCode and owns the
 * dirty flags that drive rebinding.
 */
public abstract class AdapterAreaItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @Bindable
    public AreaCodeBean mAreaCode;

    public AdapterAreaItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
    public abstract void setAreaCode(@Nullable AreaCodeBean areaCode);
}
