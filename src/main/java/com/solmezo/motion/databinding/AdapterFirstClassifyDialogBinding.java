/*
 * Declares the views and bindable variable of a first-level classify row in a dialog: an icon, the
 * container and a WardrobeClassifyBean. The subclass implements setClassify to store the bean and
 * schedule a rebind.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.electronicWardrobe.WardrobeClassifyBean;

public abstract class AdapterFirstClassifyDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayoutCompat container;
    /**
     * Holds the last bean passed to setClassify; null until one is set.
     */
    @Bindable
    public WardrobeClassifyBean mClassify;

    public AdapterFirstClassifyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView
            , LinearLayoutCompat container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.container = container;
    }

    public abstract void setClassify(@Nullable WardrobeClassifyBean Classify);
}
