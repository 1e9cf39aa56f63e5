/*
 * Offers the layout's FrameLayout through ViewBinding.getRoot, which returns the public root field
 * itself.
 */
package com.solmezo.motion.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMessageConversationBinding implements ViewBinding {
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public FrameLayout root;
}
