/*
 * Sends raw frames for group "04", device "09" through the shared DeviceManager, one call per
 * action with group, device, command code and an optional value. "17" switches and "03" steps the
 * level, each taking "1" or "2". Reset sends "04" bare, and refreshStatus sends "02" and then
 * republishes the status bean it was given. The option, extra, menu and adjust overrides are empty
 * and send nothing.
 */
package app.device.command;

import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeviceCommand09 extends DeviceCommandBase {

    public static final Companion Companion = new Companion(null);

    @Override
    public void switchOff() {
        // Both leading literals repeat the getter values below; changing the device code means
        // editing each sendRaw call as well.
        DeviceManager.Companion.getInstance().sendRaw("04","09", "17", "2");
    }

    @Override
    public void switchOn() {
        DeviceManager.Companion.getInstance().sendRaw("04","09", "17", "1");
    }

    @Override
    public void increaseLevel() {
        DeviceManager.Companion.getInstance().sendRaw("04","09", "03", "1");
    }

    @Override
    public void decreaseLevel() {
        DeviceManager.Companion.getInstance().sendRaw("04","09", "03", "2");
    }

    @Override
    public void sendReset() {
        // Three arguments only: command "04" takes no value.
        DeviceManager.Companion.getInstance().sendRaw("04","09","04");
    }

    @Override
    public void refreshStatus(MutableLiveData<DeviceStatusManagerBean> liveData, DeviceStatusManagerBean deviceStatusManagerBean, Long lastTime) {
        DeviceManager.Companion.getInstance().sendRaw("04","09", "02");
        // The same bean object passed in is updated by finishController with the manager's device
        // type and then posted, so observers receive it on the main thread after the update.
        deviceStatusManagerBean.finishController(DeviceManager.Companion.getInstance().getDeviceType());
        liveData.postValue(deviceStatusManagerBean);
    }

    @Override
    public String getGroupCode() {
        return "04";
    }

    @Override
    public String getDeviceCode() {
        return "09";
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
    public void sendOptionFour() {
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
    public void sendMenuA() {
    }

    @Override
    public void sendMenuB() {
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


    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor and ignores the marker; the static Companion
         * field is created through this path.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
