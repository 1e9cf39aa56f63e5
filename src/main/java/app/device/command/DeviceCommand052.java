/*
 * Sends raw frames for group "04", device "05" through the shared DeviceManager, one sendRaw per
 * action with group, device, command code and an optional value. On and off share "17" and the two
 * level steps share "03", split by "1" and "2". Reset is "04" with no value, and refreshStatus
 * sends the "02" query before republishing the caller's status bean. Every option, extra, menu and
 * adjust override is empty.
 */
package app.device.command;

import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeviceCommand052 extends DeviceCommandBase {

    public static final Companion Companion = new Companion(null);

    @Override
    public void switchOff() {
        // These literals duplicate getGroupCode and getDeviceCode; a change to the device code
        // must be made in both places.
        DeviceManager.Companion.getInstance().sendRaw("04","05", "17", "2");
    }

    @Override
    public void switchOn() {
        DeviceManager.Companion.getInstance().sendRaw("04","05", "17", "1");
    }

    @Override
    public void increaseLevel() {
        DeviceManager.Companion.getInstance().sendRaw("04","05", "03", "1");
    }

    @Override
    public void decreaseLevel() {
        // Example: this sends ("04", "05", "03", "2"), which differs from increaseLevel only in
        // its last value.
        DeviceManager.Companion.getInstance().sendRaw("04","05", "03", "2");
    }

    @Override
    public void sendReset() {
        DeviceManager.Companion.getInstance().sendRaw("04","05","04");
    }

    @Override
    public void refreshStatus(MutableLiveData<DeviceStatusManagerBean> liveData, DeviceStatusManagerBean deviceStatusManagerBean, Long lastTime) {
        DeviceManager.Companion.getInstance().sendRaw("04","05", "02");
        // finishController is given the current device type from DeviceManager before postValue,
        // so observers get the bean with its changes applied.
        deviceStatusManagerBean.finishController(DeviceManager.Companion.getInstance().getDeviceType());
        liveData.postValue(deviceStatusManagerBean);
    }

    @Override
    public String getGroupCode() {
        return "04";
    }

    @Override
    public String getDeviceCode() {
        return "05";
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
         * The marker is ignored; this delegates to the no-argument constructor and builds the
         * static Companion field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }


}
