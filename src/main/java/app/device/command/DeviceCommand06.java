/*
 * Maps DeviceCommandBase actions onto raw frames for group "04", device "06", sent as group,
 * device, command code and optional value through the shared DeviceManager instance. Switching
 * uses "17" and level steps use "03", with "1" for on or up and "2" for off or down. Reset sends
 * "04" with no value, and refreshStatus sends "02". The option, extra, menu and adjust overrides
 * have empty bodies.
 */
package app.device.command;

import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeviceCommand06 extends DeviceCommandBase {

    public static final Companion Companion = new Companion(null);

    @Override
    public void switchOff() {
        // The literal group and device codes must match getGroupCode and getDeviceCode, since
        // nothing here reads those getters.
        DeviceManager.Companion.getInstance().sendRaw("04","06", "17", "2");
    }

    @Override
    public void switchOn() {
        DeviceManager.Companion.getInstance().sendRaw("04","06", "17", "1");
    }

    @Override
    public void increaseLevel() {
        DeviceManager.Companion.getInstance().sendRaw("04","06", "03", "1");
    }

    @Override
    public void decreaseLevel() {
        DeviceManager.Companion.getInstance().sendRaw("04","06", "03", "2");
    }

    @Override
    public void sendReset() {
        // No value follows command "04", unlike every other action in this class except the "02"
        // query.
        DeviceManager.Companion.getInstance().sendRaw("04","06","04");
    }

    @Override
    public void refreshStatus(MutableLiveData<DeviceStatusManagerBean> liveData, DeviceStatusManagerBean deviceStatusManagerBean, Long lastTime) {
        DeviceManager.Companion.getInstance().sendRaw("04","06", "02");
        // Updating the bean with finishController before postValue means observers, notified later
        // on the main thread, see the updated state.
        deviceStatusManagerBean.finishController(DeviceManager.Companion.getInstance().getDeviceType());
        liveData.postValue(deviceStatusManagerBean);
    }

    @Override
    public String getGroupCode() {
        return "04";
    }

    @Override
    public String getDeviceCode() {
        return "06";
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
         * Ignores its marker argument and calls the no-argument constructor; the static field at
         * the top of the class uses it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }


}
