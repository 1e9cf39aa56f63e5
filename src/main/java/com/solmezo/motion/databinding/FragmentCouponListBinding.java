/*
 * Gives the coupon list screen a ViewBinding whose root is the FrameLayout held in the public
 * rootLayout field.
 */
package com.solmezo.motion.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 优惠券列表
 */
public final class FragmentCouponListBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootLayout;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

}
