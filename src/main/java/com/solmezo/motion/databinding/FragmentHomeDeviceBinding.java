/*
 * Declares the home device screen's views that other code reaches by field, together with the
 * bindable DeviceStatusBean that drives the screen. The constructor only stores the view
 * references it receives, so the concrete subclass decides which found view fills each field.
 * setDeviceStatus is abstract so the subclass can set its dirty flag and schedule a rebind
 * whenever the status is set. getDeviceStatus just returns the stored field.
 */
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
     * Read by the subclass's executeBindings. Assigning this public field directly, instead of
     * through setDeviceStatus, does not mark the binding dirty, so the views keep their old state.
     */
    @Bindable
    public DeviceStatusBean mDeviceStatus;

    @NonNull
    public final RoundLinesIndicator bottomIndicator;
    @NonNull
    public final MirrorPager bottomPager;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final ViewPager2 devicePager;
    @NonNull
    public final FrameLayout frameStatus;
    @NonNull
    public final FrameLayout shadowConnectDevice;
    @NonNull
    public final ImageView imgAddDevice;
    @NonNull
    public final ImageView imgSetting;
    @NonNull
    public final ImageView ivPicture3;
    @NonNull
    public final LinearLayoutCompat llFinish;
    @NonNull
    public final ImageView mirrorControllerBackOff;
    @NonNull
    public final ImageView mirrorControllerFastForward;
    @NonNull
    public final ImageView mirrorControllerLast;
    @NonNull
    public final ImageView mirrorControllerNext;
    @NonNull
    public final ImageView mirrorControllerPlay;
    @NonNull
    public final TextView tvInstruck;
    @NonNull
    public final RoundLinesIndicator topIndicator;
    @NonNull
    public final MirrorPager secondPager;
    @NonNull
    public final View bottomFrame;

    /**
     * Views arrive by position, and each parameter is stored in the field of the same name. The
     * subclass call must therefore list them in this order.
     */
    public FragmentHomeDeviceBinding(Object bindingComponent, View root, int localFieldCount
        , RoundLinesIndicator bottomIndicator
        , MirrorPager bottomPager
        , View footerDivider
        , ViewPager2 devicePager
        , FrameLayout frameStatus
        , FrameLayout shadowConnectDevice
        , ImageView imgAddDevice
        , ImageView imgSetting
        , ImageView ivPicture3
        , LinearLayoutCompat llFinish
        , ImageView mirrorControllerBackOff
        , ImageView mirrorControllerFastForward
        , ImageView mirrorControllerLast
        , ImageView mirrorControllerNext
        , ImageView mirrorControllerPlay
        , TextView tvInstruck
        , RoundLinesIndicator topIndicator
        , MirrorPager secondPager
        , View bottomFrame
        ) {
        // localFieldCount is passed on to ViewDataBinding, which uses it to size its tracking of
        // observable fields.
        super(bindingComponent, root, localFieldCount);
        this.bottomIndicator = bottomIndicator;
        this.bottomPager = bottomPager;
        this.footerDivider = footerDivider;
        this.devicePager = devicePager;
        this.frameStatus = frameStatus;
        this.shadowConnectDevice = shadowConnectDevice;
        this.imgAddDevice = imgAddDevice;
        this.imgSetting = imgSetting;
        this.ivPicture3 = ivPicture3;
        this.llFinish = llFinish;
        this.mirrorControllerBackOff = mirrorControllerBackOff;
        this.mirrorControllerFastForward = mirrorControllerFastForward;
        this.mirrorControllerLast = mirrorControllerLast;
        this.mirrorControllerNext = mirrorControllerNext;
        this.mirrorControllerPlay = mirrorControllerPlay;
        this.tvInstruck = tvInstruck;
        this.topIndicator = topIndicator;
        this.secondPager = secondPager;
        this.bottomFrame = bottomFrame;
    }
    /**
     * The implementation below stores the bean, sets bit 0x1 and requests a rebind.
     */
    public abstract void setDeviceStatus(@Nullable DeviceStatusBean DeviceStatus);

    @Nullable
    public DeviceStatusBean getDeviceStatus() {
        return mDeviceStatus;
    }
}
// @formatter:on
