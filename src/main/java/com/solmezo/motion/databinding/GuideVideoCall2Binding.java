/*
 * ViewBinding's getRoot is served straight from the public LinearLayout root field.
 */
package com.solmezo.motion.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GuideVideoCall2Binding implements ViewBinding {
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public LinearLayout root;
}
