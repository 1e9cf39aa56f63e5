/*
 * Plain view binding whose getRoot returns the public rootView field; with no constructor, that
 * field is null until assigned.
 */
package com.solmezo.motion.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterHistoryItemBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
