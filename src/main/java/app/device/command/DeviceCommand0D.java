/*
 * Maps DeviceCommandBase actions and the home tab's step and loop actions onto raw frames for
 * group "03", device "0D" through the shared DeviceManager. Switching uses "17" and level steps
 * use "03", each with "1" or "2". Command "05" takes four values and "18" takes three, spread
 * across option, adjust and menu names. fastForward, backOff, previous and stopLoop call those
 * senders instead of building frames. A static entry and its Companion send "01" with a value from
 * the caller.
 */
package app.device.command;

import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeviceCommand0D extends DeviceCommandBase {

    public static final Companion Companion = new Companion(null);

    @Override
    public void switchOff() {
        DeviceManager.Companion.getInstance().sendRaw("03","0D","17","2");
    }

    @Override
    public void switchOn() {
        DeviceManager.Companion.getInstance().sendRaw("03","0D", "17", "1");
    }

    @Override
    public void increaseLevel() {
        DeviceManager.Companion.getInstance().sendRaw("03","0D", "03", "1");
    }

    @Override
    public void decreaseLevel() {
        DeviceManager.Companion.getInstance().sendRaw("03","0D", "03", "2");
    }

    @Override
    public void sendMenuC() {
        // "18" values by method: sendMenuC sends "1", sendAdjustTwo "2" and sendOptionFour "3".
        DeviceManager.Companion.getInstance().sendRaw("03","0D","18", "1");
    }

    @Override
    public void sendAdjustTwo() {
        DeviceManager.Companion.getInstance().sendRaw("03","0D","18", "2");
    }

    @Override
    public void sendOptionThree() {
        // "05" values by method: sendAdjustOne sends "1", sendAdjustFour "2", this method "3" and
        // sendOptionFive "4".
        DeviceManager.Companion.getInstance().sendRaw("03","0D","05", "3");
    }

    @Override
    public void sendOptionFour() {
        DeviceManager.Companion.getInstance().sendRaw("03","0D","18", "3");
    }

    @Override
    public void sendAdjustOne() {
        DeviceManager.Companion.getInstance().sendRaw("03","0D", "05", "1");
    }

    @Override
    public void sendAdjustFour() {
        DeviceManager.Companion.getInstance().sendRaw("03","0D", "05", "2");
    }

    @Override
    public void sendOptionFive() {
        DeviceManager.Companion.getInstance().sendRaw("03","0D", "05", "4");
    }

    @Override
    public void refreshStatus(MutableLiveData<DeviceStatusManagerBean> liveData, DeviceStatusManagerBean deviceStatusManagerBean, Long lastTime) {
        DeviceManager.Companion.getInstance().sendRaw("03","0D","02");
        // The bean is updated by finishController with the manager's device type before postValue,
        // so observers receive the updated state.
        deviceStatusManagerBean.finishController(DeviceManager.Companion.getInstance().getDeviceType());
        liveData.postValue(deviceStatusManagerBean);
    }

    @Override
    public String getGroupCode() {
        return "03";
    }

    @Override
    public String getDeviceCode() {
        return "0D";
    }

    // The home tab's steps and loop: this class holds "05" and "18" under other names.
    @Override
    public void fastForward() {
        // Trace: fastForward calls sendAdjustOne, which sends ("03", "0D", "05", "1"), so editing
        // that sender changes both actions.
        sendAdjustOne();
    }

    @Override
    public void backOff() {
        sendAdjustFour();
    }

    @Override
    public void previous() {
        sendOptionThree();
    }

    @Override
    public void stopLoop() {
        // stopLoop sends ("03", "0D", "18", "3") through sendOptionFour.
        sendOptionFour();
    }

    // The Kotlin callers reach the companion's members on the class.
    public static void sendFakeNumber(String fakeNumber) {
        Companion.sendFakeNumber(fakeNumber);
    }

    public static final class Companion {

        public Companion() {
        }

        public final void sendFakeNumber(String fakeNumber) {
            // The Companion has no instance whose getters it could call, so "03" and "0D" are
            // literals that must match them; fakeNumber is sent without any check.
            DeviceManager.Companion.getInstance().sendRaw("03","0D", "01", fakeNumber);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }


}
