package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Same shape as the left category binding: a container and a title text, bound from a
 * WardrobeClassifyBean.
 */
public abstract class AdapterWardrobeClassifyTopBinding extends ViewDataBinding {

    @Bindable
    public com.solmezo.motion.entity.electronicWardrobe.WardrobeClassifyBean mClassifyBean;

    public AdapterWardrobeClassifyTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.LinearLayoutCompat layout
        , @NonNull android.widget.TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.text = text;
    }

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layout;
    @NonNull
    public final android.widget.TextView text;
    /**
     * Implementations store the bean and request a rebind. A null bean resets the bound container
     * and text.
     */
    public abstract void setClassifyBean(@Nullable com.solmezo.motion.entity.electronicWardrobe.WardrobeClassifyBean classifyBean);
}
