/*
 * Offers the layout's RelativeLayout through ViewBinding.getRoot, which reads the public root
 * field.
 */
package com.solmezo.motion.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GuideMusicBinding implements ViewBinding {
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public RelativeLayout root;
}
