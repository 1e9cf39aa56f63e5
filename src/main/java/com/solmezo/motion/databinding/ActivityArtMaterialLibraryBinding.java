/*
 * Declares the views of the material library screen and the ArtAddGalleriesViewModel it observes.
 * The constructor only stores views that a subclass resolves and passes in, and that subclass also
 * supplies setViewModel and the bind logic.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solmezo.motion.custom.tablayout.TabLayout;
import com.solmezo.motion.mvvm.customView.StatusBar;
import com.solmezo.motion.mvvm.viewmodel.artGalleries.ArtAddGalleriesViewModel;

/**
 * Material图片库Activity布局绑定类
 */
public abstract class ActivityArtMaterialLibraryBinding extends ViewDataBinding {
    
    @NonNull
    public final ImageButton backButton;
    
    @NonNull
    public final LinearLayout tabContainer;
    
    @NonNull
    public final ViewPager2 viewPager;
    
    @NonNull
    public final RelativeLayout headerLayout;
    
    @NonNull
    public final StatusBar statusBar;
    
    @NonNull
    public final TabLayout tabLayout;
    
    @NonNull
    public final TextView tvGoUnlock;
    
    @NonNull
    public final TextView badgeText;
    
    /**
     * Assigned by setViewModel in the subclass, which also notifies observers with id 21;
     * getViewModel reads it back.
     */
    @Bindable
    public ArtAddGalleriesViewModel mViewModel;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its observable listener slots from it;
     * each view is stored exactly as given.
     */
    public ActivityArtMaterialLibraryBinding(Object bindingComponent, View root, int localFieldCount,
            ImageButton backButton, LinearLayout tabContainer, ViewPager2 viewPager, 
            RelativeLayout headerLayout, StatusBar statusBar, TabLayout tabLayout, 
            TextView tvGoUnlock, TextView badgeText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.tabContainer = tabContainer;
        this.viewPager = viewPager;
        this.headerLayout = headerLayout;
        this.statusBar = statusBar;
        this.tabLayout = tabLayout;
        this.tvGoUnlock = tvGoUnlock;
        this.badgeText = badgeText;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable ArtAddGalleriesViewModel viewModel);

    @Nullable
    public ArtAddGalleriesViewModel getViewModel() {
        return mViewModel;
    }
}
