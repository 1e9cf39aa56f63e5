package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solmezo.motion.entity.device.DeviceStatusBean;
import com.solmezo.motion.mvvm.customView.mirrorPager.MirrorPager;
import com.youth.banner.indicator.RoundLinesIndicator;

// @formatter:off
public abstract class FragmentHomeDeviceBinding extends ViewDataBinding {

    /**
     * Only the subclass setter marks this value dirty and requests a rebind. Assigning the field
     * directly changes nothing on screen until some later pass runs.
     */
    @Bindable
    public DeviceStatusBean mDeviceStatus;

    @NonNull
    public final RoundLinesIndicator deviceIndicator;
    @NonNull
    public final MirrorPager devicePager;
    @NonNull
    public final View divider;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final FrameLayout frameStatus;
    @NonNull
    public final FrameLayout ifConnection;
    @NonNull
    public final ImageView imageView7;
    @NonNull
    public final ImageView ivPicture2;
    @NonNull
    public final ImageView ivPicture3;
    @NonNull
    public final LinearLayoutCompat ifConnection2;
    @NonNull
    public final ImageView ivPicture4;
    @NonNull
    public final ImageView ivPicture5;
    @NonNull
    public final ImageView ivPicture6;
    @NonNull
    public final ImageView ivPicture7;
    @NonNull
    public final ImageView ivPicture8;
    @NonNull
    public final TextView tvInstruck;
    @NonNull
    public final RoundLinesIndicator userIndicator;
    @NonNull
    public final MirrorPager userPager;
    @NonNull
    public final View view;

    /**
     * The parameter order must match the order in which the subclass passes its bindings entries.
     * Each view is final and assigned once, and none of them may be null.
     */
    public FragmentHomeDeviceBinding(Object bindingComponent, View root, int localFieldCount
        , RoundLinesIndicator deviceIndicator
        , MirrorPager devicePager
        , View divider
        , ViewPager2 viewPager
        , FrameLayout frameStatus
        , FrameLayout ifConnection
        , ImageView imageView7
        , ImageView ivPicture2
        , ImageView ivPicture3
        , LinearLayoutCompat ifConnection2
        , ImageView ivPicture4
        , ImageView ivPicture5
        , ImageView ivPicture6
        , ImageView ivPicture7
        , ImageView ivPicture8
        , TextView tvInstruck
        , RoundLinesIndicator userIndicator
        , MirrorPager userPager
        , View view
        ) {
        super(bindingComponent, root, localFieldCount);
        this.deviceIndicator = deviceIndicator;
        this.devicePager = devicePager;
        this.divider = divider;
        this.viewPager = viewPager;
        this.frameStatus = frameStatus;
        this.ifConnection = ifConnection;
        this.imageView7 = imageView7;
        this.ivPicture2 = ivPicture2;
        this.ivPicture3 = ivPicture3;
        this.ifConnection2 = ifConnection2;
        this.ivPicture4 = ivPicture4;
        this.ivPicture5 = ivPicture5;
        this.ivPicture6 = ivPicture6;
        this.ivPicture7 = ivPicture7;
        this.ivPicture8 = ivPicture8;
        this.tvInstruck = tvInstruck;
        this.userIndicator = userIndicator;
        this.userPager = userPager;
        this.view = view;
    }
    /**
     * Implementations store the value, set its dirty bit, notify listeners and request a rebind.
     * Null is allowed and shows the defaults from executeBindings.
     */
    public abstract void setDeviceStatus(@Nullable DeviceStatusBean DeviceStatus);
}
// @formatter:on
