/*
 * Sends raw frames for group "03", device "14" through the shared DeviceManager, reading both
 * codes from getGroupCode and getDeviceCode, so changing a getter retargets every frame. Switching
 * uses "17" and level steps use "03", each with "1" or "2". "05" is sent with "1" by sendAdjustOne
 * and "2" by sendAdjustFour, and "18" with "2" by sendAdjustTwo and "3" by sendOptionFour. backOff
 * and stopLoop reuse those senders.
 */
package app.device.command;

import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;

public final class DeviceCommand14 extends DeviceCommandBase {

    @Override
    public void switchOff() {
        DeviceManager.Companion.getInstance().sendRaw(getGroupCode(), getDeviceCode(), "17", "2");
    }

    @Override
    public void switchOn() {
        DeviceManager.Companion.getInstance().sendRaw(getGroupCode(),  getDeviceCode(), "17", "1");
    }

    @Override
    public void increaseLevel() {
        DeviceManager.Companion.getInstance().sendRaw(getGroupCode(),  getDeviceCode(), "03", "1");
    }

    @Override
    public void decreaseLevel() {
        DeviceManager.Companion.getInstance().sendRaw(getGroupCode(),  getDeviceCode(), "03", "2");
    }

    @Override
    public void sendOptionFour() {
        // Only the "3" value of "18" is sent here; sendAdjustTwo sends its "2".
        DeviceManager.Companion.getInstance().sendRaw(getGroupCode(),  getDeviceCode(), "18", "3");
    }

    @Override
    public void sendAdjustOne() {
        DeviceManager.Companion.getInstance().sendRaw(getGroupCode(), getDeviceCode(), "05", "1");
    }

    @Override
    public void sendAdjustTwo() {
        DeviceManager.Companion.getInstance().sendRaw(getGroupCode(),  getDeviceCode(), "18", "2");
    }

    @Override
    public void sendAdjustFour() {
        DeviceManager.Companion.getInstance().sendRaw(getGroupCode(),  getDeviceCode(), "05", "2");
    }

    // The home tab's back step and loop off: "05" "2" and "18" "3".
    @Override
    public void backOff() {
        // Trace: backOff calls sendAdjustFour, which sends ("03", "14", "05", "2").
        sendAdjustFour();
    }

    @Override
    public void stopLoop() {
        sendOptionFour();
    }

    @Override
    public String getGroupCode() {
        return "03";
    }

    @Override
    public String getDeviceCode() {
        return "14";
    }


    @Override
    public void refreshStatus(MutableLiveData<DeviceStatusManagerBean> liveData, DeviceStatusManagerBean deviceStatusManagerBean, Long lastTime) {
        DeviceManager.Companion.getInstance().sendRaw(getGroupCode(), getDeviceCode(), "02");
        // The bean passes through finishController with the manager's device type before
        // postValue, so observers, notified on the main thread, see it updated.
        deviceStatusManagerBean.finishController(DeviceManager.Companion.getInstance().getDeviceType());
        liveData.postValue(deviceStatusManagerBean);
    }

}
