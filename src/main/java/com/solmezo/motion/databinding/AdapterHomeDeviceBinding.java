/*
 * Holds five views of the home device card, together with a public @Bindable device status field.
 * The constructor only stores the views it is given, and this class declares no setter for the
 * status.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmezo.motion.entity.device.DeviceStatusBean;

public abstract class AdapterHomeDeviceBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final LinearLayoutCompat llNoDevice;

    @NonNull
    public final LinearLayoutCompat llDevice;

    /**
     * Nothing in this class reads this field; the Impl setter only assigns it.
     */
    @Bindable
    public DeviceStatusBean mDeviceStatus;

    public AdapterHomeDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,FrameLayout contentFrame, ImageView leftIcon, ImageView rightIcon, LinearLayoutCompat llNoDevice, LinearLayoutCompat llDevice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;

        this.leftIcon = leftIcon;

        this.rightIcon = rightIcon;

        this.llNoDevice = llNoDevice;

        this.llDevice = llDevice;

    }
}
