/*
 * Declares the root LinearLayoutCompat, the title TextView and the bindable WardrobeClassifyBean
 * for a classify item. A subclass supplies the views and implements setClassifyBean.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterWardrobeClassifyTopBinding extends ViewDataBinding {

    @Bindable
    public com.solmezo.motion.entity.electronicWardrobe.WardrobeClassifyBean mClassifyBean;

    public AdapterWardrobeClassifyTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.LinearLayoutCompat rootLayout
        , @NonNull android.widget.TextView titleText) {
        // Keeps both views in their final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    public abstract void setClassifyBean(@Nullable com.solmezo.motion.entity.electronicWardrobe.WardrobeClassifyBean classifyBean);
}
