/*
 * Declares the drug list screen's views, a pager, a tab layout and a text view, as final fields
 * that a subclass supplies once through the constructor.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solmezo.motion.custom.tablayout.TabLayout;

public abstract class ActivityAllDrugListBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvSave;

    public ActivityAllDrugListBinding(Object bindingComponent, View root, int localFieldCount
        , ViewPager2 viewPager, TabLayout tabLayout, TextView tvSave
        ) {
        // localFieldCount is passed on to ViewDataBinding as the number of observable fields to
        // track.
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.tvSave = tvSave;
    }
}
