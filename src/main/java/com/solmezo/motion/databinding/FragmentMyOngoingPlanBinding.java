/*
 * Offers the layout's ConstraintLayout through ViewBinding.getRoot, which returns the public root
 * field itself.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentMyOngoingPlanBinding implements ViewBinding {
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public ConstraintLayout root;
}
