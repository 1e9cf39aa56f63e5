/*
 * Implements ViewBinding for a layout whose root view is itself a RecyclerView, which getRoot
 * returns from the public rootView field.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivitySkillManualBinding implements ViewBinding {

    @NonNull
    public RecyclerView rootView;

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }
}
