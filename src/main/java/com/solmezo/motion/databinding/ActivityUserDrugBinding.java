/*
 * Exposes a LinearLayout as the ViewBinding root; getRoot returns the public, non-final
 * linearLayout field as it stands.
 */
package com.solmezo.motion.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityUserDrugBinding implements ViewBinding {
    @NonNull
    public LinearLayout linearLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return linearLayout;
    }

}
