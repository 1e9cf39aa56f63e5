/*
 * Maps DeviceCommandBase actions onto raw frames for group "04", device "0A", each sent through
 * the shared DeviceManager as group, device, command code and an optional value. Switching uses
 * "17" and the level pair uses "03", split by "1" and "2". Reset is "04" with no value, and
 * refreshStatus sends the "02" query. The option, extra, menu and adjust overrides are empty
 * bodies.
 */
package app.device.command;

import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeviceCommand0A2 extends DeviceCommandBase {

    public static final Companion Companion = new Companion(null);

    @Override
    public void switchOff() {
        // The literals "04" and "0A" must stay equal to what getGroupCode and getDeviceCode
        // return, as the getters are not used here.
        DeviceManager.Companion.getInstance().sendRaw("04","0A", "17", "2");
    }

    @Override
    public void switchOn() {
        DeviceManager.Companion.getInstance().sendRaw("04","0A", "17", "1");
    }

    @Override
    public void increaseLevel() {
        // Example: this sends ("04", "0A", "03", "1"), and decreaseLevel sends the same frame
        // ending in "2".
        DeviceManager.Companion.getInstance().sendRaw("04","0A", "03", "1");
    }

    @Override
    public void decreaseLevel() {
        DeviceManager.Companion.getInstance().sendRaw("04","0A", "03", "2");
    }

    @Override
    public void sendReset() {
        DeviceManager.Companion.getInstance().sendRaw("04","0A","04");
    }

    @Override
    public void refreshStatus(MutableLiveData<DeviceStatusManagerBean> liveData, DeviceStatusManagerBean deviceStatusManagerBean, Long lastTime) {
        DeviceManager.Companion.getInstance().sendRaw("04","0A", "02");
        // finishController runs with the manager's current device type before postValue, so the
        // bean already carries its changes when LiveData dispatches it on the main thread.
        deviceStatusManagerBean.finishController(DeviceManager.Companion.getInstance().getDeviceType());
        liveData.postValue(deviceStatusManagerBean);
    }

    @Override
    public String getGroupCode() {
        return "04";
    }

    @Override
    public String getDeviceCode() {
        return "0A";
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
         * Ignores the marker and delegates to the no-argument constructor; the static Companion
         * field is built this way.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }


}
