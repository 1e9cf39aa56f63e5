/*
 * Tracks one device's connection state, identity and current task, and turns that state into
 * display text. deviceStatus uses the values 0 to 3 that match the constants in
 * DeviceStatusManagerBean, and the status, button-text and background getters all branch on it.
 * startFinishController raises the finishing flag. finishController clears that flag and sets the
 * status to 2, whatever it was before. The isConnectDevice flag is kept apart from deviceStatus,
 * and only the tip text reads it.
 */
package com.solmezo.motion.entity.device;

import com.solmezo.motion.entity.DeviceConnectMessageBean;

/**
 * 设备的各种状态的 entity类
 */
public final class DeviceStatusBean {

    //设备连接的状态
    private int deviceStatus;

    //连接设备的ID
    private String currentDeviceId;

    //连接设备的名字
    private String currentDeviceName;

    /**
     * deviceType is fixed for each instance. getDeviceStatusTip uses it to pick the default label:
     * 1 chooses one label and every other value chooses the second.
     */
    private final int deviceType;

    /**
     * This flag is set apart from deviceStatus, and nothing here keeps the two in step. So the tip
     * can show a device name while parseStatusTip reports offline.
     */
    private boolean isConnectDevice;
    private DeviceTaskBean taskBean;
    private DeviceConnectMessageBean historyMessage;
    private boolean isNeedRefreshButton;
    private DeviceTaskBean lastDeviceTaskBean;
    private boolean isFinishControllerIng;

    public DeviceStatusBean(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Only status 3 gives 2; the values 0, 1 and 2, and any other value, give 1.
     */
    public final int getBackGroundType() {
        int status = deviceStatus;
        return status != 3 ? 1 : 2;
    }

    /**
     * isConnectDevice is left untouched, so if it is still true, getDeviceStatusTip returns an
     * empty string afterwards.
     */
    public final void clearMsg() {
        this.currentDeviceName = null;
        this.currentDeviceId = null;
    }

    public final void finishController() {
        this.isFinishControllerIng = false;
        this.deviceStatus = 2;
    }

    /**
     * Status 0 gives the add-device text and 1 gives the connect text; 2, 3 or any other value
     * gives an empty string.
     */
    public final String getConnectButtonText() {
        int status = deviceStatus;
        if (status == 0) {
            return "添加魅镜";
        }
        if (status != 1) {
            return "";
        }
        return "连接";
    }

    public final String getCurrentDeviceId() {
        return this.currentDeviceId;
    }

    public final String getCurrentDeviceName() {
        return this.currentDeviceName;
    }

    public final int getDeviceStatus() {
        return this.deviceStatus;
    }

    /**
     * When the device is connected, a null name gives "" rather than null.
     */
    public final String getDeviceStatusTip() {
        return isConnectDevice ? (currentDeviceName == null ? "" : currentDeviceName)
                : (deviceType == 1) ? "Lumex-超能镜" : "Lumex-智能镜";
    }

    public final int getDeviceType() {
        return this.deviceType;
    }

    public final DeviceConnectMessageBean getHistoryMessage() {
        return this.historyMessage;
    }

    public final DeviceTaskBean getLastDeviceTaskBean() {
        return this.lastDeviceTaskBean;
    }

    public final DeviceTaskBean getTaskBean() {
        return this.taskBean;
    }

    public final boolean isConnectDevice() {
        return this.isConnectDevice;
    }

    /**
     * True for both 2 and 3, and parseStatusTip counts both as online.
     */
    public final boolean isConnectStatus() {
        int status = this.deviceStatus;
        return status == 3 || status == 2;
    }

    public final boolean isFinishControllerIng() {
        return this.isFinishControllerIng;
    }

    public final boolean isNeedRefreshButton() {
        return this.isNeedRefreshButton;
    }

    /**
     * Calling this changes the task: parseType sets its type to -2 when recoverType is 0, which
     * also changes that task's equals and hashCode. With no task, the result is an empty string.
     */
    public final String parseFinishContent() {
        DeviceTaskBean taskBean = this.taskBean;
        if (taskBean != null) {
            taskBean.parseType();
            return "退出";
        }
        return "";
    }

    public final String parseStatusTip() {
        return isConnectStatus() ? "在线" : "离线";
    }

    public final void setConnectDevice(boolean isConnectDevice) {
        this.isConnectDevice = isConnectDevice;
    }

    public final void setCurrentDeviceId(String currentDeviceId) {
        this.currentDeviceId = currentDeviceId;
    }

    public final void setCurrentDeviceName(String currentDeviceName) {
        this.currentDeviceName = currentDeviceName;
    }

    public final void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public final void setFinishControllerIng(boolean isFinishControllerIng) {
        this.isFinishControllerIng = isFinishControllerIng;
    }

    public final void setHistoryMessage(DeviceConnectMessageBean deviceConnectMessageBean) {
        this.historyMessage = deviceConnectMessageBean;
    }

    public final void setLastDeviceTaskBean(DeviceTaskBean deviceTaskBean) {
        this.lastDeviceTaskBean = deviceTaskBean;
    }

    public final void setNeedRefreshButton(boolean isNeedRefreshButton) {
        this.isNeedRefreshButton = isNeedRefreshButton;
    }

    public final void setTaskBean(DeviceTaskBean deviceTaskBean) {
        this.taskBean = deviceTaskBean;
    }

    public final void startFinishController() {
        this.isFinishControllerIng = true;
    }
}
