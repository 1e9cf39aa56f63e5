/*
 * Binds the home device screen. It finds 26 views, puts 19 of them into the parent's fields and
 * keeps seven more of its own, then drives visibility and text from one DeviceStatusBean.
 * setDeviceStatus stores the bean, sets bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2 instead. executeBindings takes and clears both bits under the lock and reads the bean
 * once. It works out a connected flag and whether the device status equals 3, then applies them to
 * nine views in a single block.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.device.DeviceStatusBean;
import com.solmezo.motion.mvvm.customView.mirrorPager.MirrorPager;
import com.lihang.ShadowLayout;
import com.youth.banner.indicator.RoundLinesIndicator;

import app.util.view.binding.ViewBindingAdapters;

// @formatter:off
public class FragmentHomeDeviceBindingImpl extends FragmentHomeDeviceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen views found by id use slots 10 to 25, and field names do not follow the ids.
        // Slot 12 (view_pager) becomes devicePager, while slot 24 (device_pager) becomes
        // bottomPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_picture3, 10);
        sViewsWithIds.put(R.id.image_view7, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.user_pager, 14);
        sViewsWithIds.put(R.id.user_indicator, 15);
        sViewsWithIds.put(R.id.iv_picture2, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.iv_picture8, 18);
        sViewsWithIds.put(R.id.iv_picture7, 19);
        sViewsWithIds.put(R.id.iv_picture6, 20);
        sViewsWithIds.put(R.id.iv_picture4, 21);
        sViewsWithIds.put(R.id.iv_picture5, 22);
        sViewsWithIds.put(R.id.if_connection2, 23);
        sViewsWithIds.put(R.id.device_pager, 24);
        sViewsWithIds.put(R.id.device_indicator, 25);
    }
    // views
    @NonNull
    public final TextView deviceStatusTipText;
    @NonNull
    public final LinearLayoutCompat statusLayout;
    @NonNull
    public final TextView statusTipText;
    @NonNull
    public final ShadowLayout finishCard;
    @NonNull
    public final TextView finishContentText;
    @NonNull
    public final LinearLayoutCompat disconnectedLayout;
    @NonNull
    public final LinearLayoutCompat connectedLayout;

    public FragmentHomeDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots in total: the root and nine tagged views in 0 to 9, plus the sixteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public FragmentHomeDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundLinesIndicator) bindings[25]
            , (MirrorPager) bindings[24]
            , (View) bindings[17]
            , (ViewPager2) bindings[12]
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[11]
            , (ImageView) bindings[16]
            , (ImageView) bindings[10]
            , (LinearLayoutCompat) bindings[23]
            , (ImageView) bindings[21]
            , (ImageView) bindings[22]
            , (ImageView) bindings[20]
            , (ImageView) bindings[19]
            , (ImageView) bindings[18]
            , (TextView) bindings[8]
            , (RoundLinesIndicator) bindings[15]
            , (MirrorPager) bindings[14]
            , (View) bindings[13]
            );
        // frameStatus is the root at slot 0. Its tag and those of slots 1 to 9 are cleared once
        // the views are found.
        this.frameStatus.setTag(null);
        this.shadowConnectDevice.setTag(null);
        this.deviceStatusTipText = (TextView) bindings[1];
        this.deviceStatusTipText.setTag(null);
        this.statusLayout = (LinearLayoutCompat) bindings[3];
        this.statusLayout.setTag(null);
        this.statusTipText = (TextView) bindings[4];
        this.statusTipText.setTag(null);
        this.finishCard = (ShadowLayout) bindings[5];
        this.finishCard.setTag(null);
        this.finishContentText = (TextView) bindings[6];
        this.finishContentText.setTag(null);
        this.disconnectedLayout = (LinearLayoutCompat) bindings[7];
        this.disconnectedLayout.setTag(null);
        this.connectedLayout = (LinearLayoutCompat) bindings[9];
        this.connectedLayout.setTag(null);
        this.tvInstruck.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 alone, so the first executeBindings applies the 0x3 block even before any
        // status is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id of the deviceStatus variable. Any other id returns false.
        if (14 == variableId) {
            setDeviceStatus((DeviceStatusBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceStatus(@Nullable DeviceStatusBean DeviceStatus) {
        // Bit 0x1 marks the status as changed, and the 0x3 mask below accepts either it or the
        // invalidate bit. Setting the same bean again still triggers a full reapply.
        this.mDeviceStatus = DeviceStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the bean do not rebind. The bean has
        // to be passed to setDeviceStatus again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies then clears the flags, so a setDeviceStatus during this pass leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceStatusBean deviceStatus = mDeviceStatus;
        boolean statusIsThree = false;
        boolean statusIsNotThree = false;
        String deviceStatusParseFinishContent = null;
        String deviceStatusDeviceStatusTip = null;
        String deviceStatusConnectButtonText = null;
        String deviceStatusParseStatusTip = null;
        boolean isConnected = false;
        boolean notConnected = false;

        // When there is no deviceStatus, the status is 0, which is not 3, and isConnected is
        // false. shadowConnectDevice and disconnectedLayout become visible, statusLayout and finishCard
        // are hidden, and every text is null.
        if ((dirtyFlags & 0x3L) != 0) {
            int deviceStatusValue = 0;
            if(deviceStatus != null) {
                // read deviceStatus.parseFinishContent
                deviceStatusParseFinishContent = deviceStatus.parseFinishContent();
                // read deviceStatus.connectDevice
                isConnected = deviceStatus.isConnectDevice();
                // read deviceStatus.deviceStatusTip
                deviceStatusDeviceStatusTip = deviceStatus.getDeviceStatusTip();
                // read deviceStatus.deviceStatus
                deviceStatusValue = deviceStatus.getDeviceStatus();
                // read deviceStatus.parseStatusTip
                deviceStatusParseStatusTip = deviceStatus.parseStatusTip();
                // read deviceStatus.connectButtonText
                deviceStatusConnectButtonText = deviceStatus.getConnectButtonText();
            }
            // disconnectedLayout and connectedLayout receive opposite values from this pair.
            notConnected = !isConnected;
            // These two values are always opposites. shadowConnectDevice shows only when statusLayout and
            // finishCard are off, and the reverse.
            statusIsThree = deviceStatusValue == 3;
            statusIsNotThree = deviceStatusValue != 3;
        }
        // Example: status 3 and connected gives shadowConnectDevice false, statusLayout and
        // finishCard true, disconnectedLayout false and connectedLayout true. Status 1 and not
        // connected flips each of those values.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(this.shadowConnectDevice, statusIsNotThree);
            TextViewBindingAdapter.setText(this.deviceStatusTipText, deviceStatusDeviceStatusTip);
            ViewBindingAdapters.setDisplayed(this.statusLayout, statusIsThree);
            TextViewBindingAdapter.setText(this.statusTipText, deviceStatusParseStatusTip);
            ViewBindingAdapters.setVisible(this.finishCard, statusIsThree);
            TextViewBindingAdapter.setText(this.finishContentText, deviceStatusParseFinishContent);
            ViewBindingAdapters.setVisible(this.disconnectedLayout, notConnected);
            ViewBindingAdapters.setVisible(this.connectedLayout, isConnected);
            // tvInstruck is a parent field. Its text is the bean's connect button text, or null
            // when there is no bean.
            TextViewBindingAdapter.setText(this.tvInstruck, deviceStatusConnectButtonText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceStatus
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
// @formatter:on
