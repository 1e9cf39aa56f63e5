/*
 * Maps DeviceCommandBase actions onto raw frames for group "03", device "0B", sent through the
 * shared DeviceManager. Paired command codes sit under unrelated method names: "14" is sent with
 * "1" by sendExtraOne and "2" by sendAdjustThree, and "16" with "1" by sendAdjustFive and "2" by
 * sendExtraTwo. "0E" is sent by the option pair that the beauty toggles reuse. A static entry and
 * its Companion send "01" with a value from the caller; level, reset and menu actions send
 * nothing.
 */
package app.device.command;

import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeviceCommand0B extends DeviceCommandBase {

    public static final Companion Companion = new Companion(null);

    @Override
    public void switchOff() {
        // The group and device literals match getGroupCode and getDeviceCode and must stay in step
        // with them, including the ones in the Companion.
        DeviceManager.Companion.getInstance().sendRaw("03", "0B", "17", "2");
    }

    @Override
    public void switchOn() {
        DeviceManager.Companion.getInstance().sendRaw("03", "0B", "17", "1");
    }

    @Override
    public void sendAdjustThree() {
        // Sends "14" with "2"; the "1" half of this code is sendExtraOne, further down.
        DeviceManager.Companion.getInstance().sendRaw("03", "0B", "14", "2");
    }

    @Override
    public void sendAdjustFive() {
        // Sends "16" with "1"; sendExtraTwo sends the "2" half.
        DeviceManager.Companion.getInstance().sendRaw("03", "0B", "16", "1");
    }

    @Override
    public void sendReset() {
    }

    @Override
    public void sendOptionFive() {
    }

    @Override
    public void sendOptionFour() {
    }

    @Override
    public void sendMenuA() {
    }

    @Override
    public void sendMenuB() {
    }

    @Override
    public void increaseLevel() {
    }

    @Override
    public void decreaseLevel() {
    }

    @Override
    public void sendAdjustFour() {
    }

    @Override
    public void sendAdjustTwo() {
    }

    @Override
    public void sendAdjustOne() {
    }

    @Override
    public void sendExtraOne() {
        DeviceManager.Companion.getInstance().sendRaw("03", "0B", "14", "1");
    }

    @Override
    public void sendExtraTwo() {
        DeviceManager.Companion.getInstance().sendRaw("03", "0B", "16", "2");
    }

    @Override
    public void refreshStatus(MutableLiveData<DeviceStatusManagerBean> liveData, DeviceStatusManagerBean deviceStatusManagerBean, Long lastTime) {
        DeviceManager.Companion.getInstance().sendRaw("03", "0B", "02");
        // finishController runs on the bean with the manager's device type before postValue, so
        // observers see its changes.
        deviceStatusManagerBean.finishController(DeviceManager.Companion.getInstance().getDeviceType());
        liveData.postValue(deviceStatusManagerBean);
    }

    @Override
    public String getGroupCode() {
        return "03";
    }

    @Override
    public String getDeviceCode() {
        return "0B";
    }


    @Override
    public void sendOptionOne() {
        DeviceManager.Companion.getInstance().sendRaw("03", "0B", "0E", "1");
    }

    @Override
    public void sendOptionTwo() {
        DeviceManager.Companion.getInstance().sendRaw("03", "0B", "0E", "2");
    }

    // The home tab's beauty button: this class holds "0E" under its option names.
    @Override
    public void enableBeauty() {
        // The "0E" frame is built only in sendOptionOne, so changing that method also changes what
        // enableBeauty sends.
        sendOptionOne();
    }

    @Override
    public void disableBeauty() {
        sendOptionTwo();
    }


    @Override
    public void sendOptionThree() {

    }

    // The Kotlin callers reach the companion's members on the class.
    public static void sendFakeNumber(String fakeNumber) {
        Companion.sendFakeNumber(fakeNumber);
    }

    public static final class Companion {

        public Companion() {
        }

        public final void sendFakeNumber(String fakeNumber) {
            // fakeNumber goes out as the value after command "01" without any check, so a null
            // value reaches sendRaw as it is.
            DeviceManager.Companion.getInstance().sendRaw("03", "0B", "01", fakeNumber);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }


}
