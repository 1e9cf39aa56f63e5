/*
 * getRoot satisfies ViewBinding by returning the public FrameLayout root field directly, with no
 * lookup.
 */
package com.solmezo.motion.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeCourseBannerImgLayoutBinding implements ViewBinding {
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public FrameLayout root;
}
