/*
 * Offers the layout's SmartRefreshLayout through ViewBinding.getRoot, which hands back the public
 * root field itself.
 */
package com.solmezo.motion.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentInfoSelectCourseNewBinding implements ViewBinding {
    @NonNull
    @Override
    public SmartRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public SmartRefreshLayout root;
}
