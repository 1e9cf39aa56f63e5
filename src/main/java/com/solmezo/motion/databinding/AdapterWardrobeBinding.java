/*
 * Declares the views and the bindable WardrobeBean for a wardrobe item: two images, a
 * RelativeLayout and a ShadowLayout. The subclass passes the views in and implements
 * setWardrobeBean, and getWardrobeBean returns the stored bean.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterWardrobeBinding extends ViewDataBinding {

    @Bindable
    public com.solmezo.motion.entity.electronicWardrobe.WardrobeBean mWardrobeBean;

    public AdapterWardrobeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ImageView img
        , @NonNull android.widget.ImageView imgCheckStatues
        , @NonNull android.widget.RelativeLayout imgLayout
        , @NonNull com.lihang.ShadowLayout layout) {
        // Each view is kept as given in its final field, in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.imgCheckStatues = imgCheckStatues;
        this.imgLayout = imgLayout;
        this.layout = layout;
    }

    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    public final android.widget.ImageView imgCheckStatues;
    @NonNull
    public final android.widget.RelativeLayout imgLayout;
    @NonNull
    public final com.lihang.ShadowLayout layout;
    public abstract void setWardrobeBean(@Nullable com.solmezo.motion.entity.electronicWardrobe.WardrobeBean wardrobeBean);

    @Nullable
    public com.solmezo.motion.entity.electronicWardrobe.WardrobeBean getWardrobeBean() {
        return mWardrobeBean;
    }
}
