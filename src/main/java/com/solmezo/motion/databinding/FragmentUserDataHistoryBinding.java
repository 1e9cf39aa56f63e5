/*
 * Offers the layout's LinearLayout through ViewBinding.getRoot, which returns the public root
 * field itself.
 */
package com.solmezo.motion.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentUserDataHistoryBinding implements ViewBinding {
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public LinearLayout root;
}
