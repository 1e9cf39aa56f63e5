/*
 * Holds the medical care course screen's pager and tab layout as final fields. The constructor
 * assigns each once, after passing the binding component, root view and observable field count to
 * ViewDataBinding.
 */
package com.solmezo.motion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solmezo.motion.custom.tablayout.TabLayout;

public abstract class ActivityAllMedicalCareCourseBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TabLayout tabLayout;

    public ActivityAllMedicalCareCourseBinding(Object bindingComponent, View root, int localFieldCount
        , ViewPager2 viewPager, TabLayout tabLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
