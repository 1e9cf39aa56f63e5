/*
 * getRoot satisfies ViewBinding by returning the public RelativeLayout root field directly, with
 * no lookup.
 */
package com.solmezo.motion.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GuideHomeTogetherBinding implements ViewBinding {
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public RelativeLayout root;
}
