/*
 * Maps the DeviceCommandBase actions onto raw frames for group "04", device "04", and hands each
 * frame to the shared DeviceManager as group, device, command code and optional value. Switching
 * sends "17" and level steps send "03", each with "1" or "2" to pick the direction. Reset sends
 * "04" alone, and refreshStatus queries with "02". The option, extra, menu and adjust overrides
 * are empty and send nothing.
 */
package app.device.command;

import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeviceCommand042 extends DeviceCommandBase {

    public static final Companion Companion = new Companion(null);

    @Override
    public void switchOff() {
        // Group and device are written as literals rather than read from getGroupCode and
        // getDeviceCode, so the two must be kept equal by hand.
        DeviceManager.Companion.getInstance().sendRaw("04","04", "17", "2");
    }

    @Override
    public void switchOn() {
        DeviceManager.Companion.getInstance().sendRaw("04","04", "17", "1");
    }

    @Override
    public void increaseLevel() {
        DeviceManager.Companion.getInstance().sendRaw("04","04", "03", "1");
    }

    @Override
    public void decreaseLevel() {
        DeviceManager.Companion.getInstance().sendRaw("04","04", "03", "2");
    }

    @Override
    public void sendReset() {
        // Reset carries no value, so this is a three-argument sendRaw.
        DeviceManager.Companion.getInstance().sendRaw("04","04","04");
    }


    @Override
    public void refreshStatus(MutableLiveData<DeviceStatusManagerBean> liveData, DeviceStatusManagerBean deviceStatusManagerBean, Long lastTime) {
        // The bean goes through finishController with the manager's device type before postValue.
        // LiveData delivers it on the main thread, and a second post made before then replaces the
        // first.
        DeviceManager.Companion.getInstance().sendRaw("04","04", "02");
        deviceStatusManagerBean.finishController(DeviceManager.Companion.getInstance().getDeviceType());
        liveData.postValue(deviceStatusManagerBean);
    }

    @Override
    public String getGroupCode() {
        return "04";
    }

    @Override
    public String getDeviceCode() {
        return "04";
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
         * field is created through it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }




}
