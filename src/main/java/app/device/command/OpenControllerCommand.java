/*
 * Builds the raw frames for group "04" with a device code chosen at construction: opType becomes
 * the device code and deviceType the group code. Switching ("17"), level steps ("03"), reset
 * ("04") and the "02" status query all go through the shared DeviceManager with these two fields
 * as their first arguments. The option, extra, menu and adjust overrides have empty bodies.
 * sendReset may also open GameControllerActivity before its frame is sent.
 */
package app.device.command;

import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import app.media.ActivityStack;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.mvvm.ui.activity.GameControllerActivity;
import com.solmezo.motion.util.device.DeviceManager;

/**
 * @描述 打开游戏手柄界面的指令集
 */
public final class OpenControllerCommand extends DeviceCommandBase {

    /**
     * Device code of every frame and the argument passed to GameControllerActivity; the
     * constructor does not check it, so a null opType is carried into each sendRaw call.
     */
    public final String opType;
    /**
     * Holds the group code, always "04", despite its name. It is distinct from
     * DeviceManager.getDeviceType(), the number read by sendReset and refreshStatus.
     */
    public final String deviceType;

    public OpenControllerCommand(String opType) {
        this.opType = opType;
        this.deviceType = "04";
    }

    @Override
    public void sendOptionFour() {
    }

    @Override
    public String getGroupCode() {
        return this.deviceType;
    }

    @Override
    public String getDeviceCode() {
        return this.opType;
    }

    @Override
    public void sendMenuA() {
    }

    @Override
    public void sendMenuB() {
    }

    @Override
    public void switchOff() {
        DeviceManager.Companion.getInstance().sendRaw(this.deviceType, this.opType, "17", "2");
    }

    @Override
    public void switchOn() {
        DeviceManager.Companion.getInstance().sendRaw(this.deviceType, this.opType, "17", "1");
    }

    @Override
    public void increaseLevel() {
        DeviceManager.Companion.getInstance().sendRaw(this.deviceType, this.opType, "03", "1");
    }

    @Override
    public void decreaseLevel() {
        DeviceManager.Companion.getInstance().sendRaw(this.deviceType, this.opType, "03", "2");
    }

    @Override
    public void sendReset() {
        // Device type 1 also opens the game controller screen
        if (DeviceManager.Companion.getInstance().getDeviceType() == 1) {
            // The top activity from ActivityStack and opType are handed to the start call before
            // the "04" frame goes out. For any other device type the frame is still sent.
            GameControllerActivity.Companion.start(ActivityStack.getTopActivity(), this.opType);
        }
        DeviceManager.Companion.getInstance().sendRaw(this.deviceType, this.opType, "04");
    }

    @Override
    public void refreshStatus(MutableLiveData<DeviceStatusManagerBean> liveData, DeviceStatusManagerBean deviceStatusManagerBean, Long lastTime) {
        DeviceManager.Companion.getInstance().sendRaw(this.deviceType, this.opType, "02");
        // finishController is given the manager's numeric device type before postValue, so
        // observers get the bean after that update.
        deviceStatusManagerBean.finishController(DeviceManager.Companion.getInstance().getDeviceType());
        liveData.postValue(deviceStatusManagerBean);
    }

    @Override
    public void sendOptionThree() {
    }

    @Override
    public void sendOptionOne() {
    }

    @Override
    public void sendOptionTwo() {
    }

    @Override
    public void sendExtraOne() {
    }

    @Override
    public void sendExtraTwo() {
    }

    @Override
    public void sendOptionFive() {
    }

    @Override
    public void sendAdjustOne() {
    }

    @Override
    public void sendAdjustTwo() {
    }

    @Override
    public void sendAdjustThree() {
    }

    @Override
    public void sendAdjustFour() {
    }

    @Override
    public void sendAdjustFive() {
    }

}
