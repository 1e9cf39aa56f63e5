/*
 * Declares the two views and the bindable WardrobeClassifyBean of a classify item. A concrete
 * subclass passes in iconView and containerLayout from its bindings array and implements the
 * setter that stores mWardrobeClassify. There is no getter, so callers read the bean through the
 * field.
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

public abstract class AdapterSecondClassifyDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayoutCompat containerLayout;
    @Bindable
    public WardrobeClassifyBean mWardrobeClassify;


    public AdapterSecondClassifyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, LinearLayoutCompat containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.containerLayout = containerLayout;
    }
    public abstract void setWardrobeClassify(@Nullable WardrobeClassifyBean WardrobeClassify);
}
