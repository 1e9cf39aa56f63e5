/*
 * Turns the generic actions of DeviceCommandBase into raw frames for group "04", device "02", each
 * sent through the shared DeviceManager instance as group, device, command code and an optional
 * value. Paired actions share a command code and differ by value: "17" with "1" or "2" for
 * switching, "03" for the two level steps. The option, extra, menu and adjust overrides have empty
 * bodies, so calling them sends nothing.
 */
package app.device.command;

import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeviceCommand022 extends DeviceCommandBase {

    public static final Companion Companion = new Companion(null);

    @Override
    public void switchOff() {
        // The first two literals repeat what getGroupCode and getDeviceCode return, so a change to
        // either code has to reach every sendRaw call in this class.
        DeviceManager.Companion.getInstance().sendRaw("04","02", "17", "2");
    }

    @Override
    public void switchOn() {
        DeviceManager.Companion.getInstance().sendRaw("04","02", "17", "1");
    }

    @Override
    public void increaseLevel() {
        DeviceManager.Companion.getInstance().sendRaw("04","02", "03", "1");
    }

    @Override
    public void decreaseLevel() {
        DeviceManager.Companion.getInstance().sendRaw("04","02", "03", "2");
    }

    @Override
    public void sendReset() {
        // Command "04" goes out with no value, unlike the paired actions above.
        DeviceManager.Companion.getInstance().sendRaw("04","02","04");
    }


    @Override
    public void refreshStatus(MutableLiveData<DeviceStatusManagerBean> liveData, DeviceStatusManagerBean deviceStatusManagerBean, Long lastTime) {
        // After the "02" query, finishController receives the manager's current device type and
        // runs before postValue, so its changes to the bean are in place when observers get it on
        // the main thread.
        DeviceManager.Companion.getInstance().sendRaw("04","02", "02");
        deviceStatusManagerBean.finishController(DeviceManager.Companion.getInstance().getDeviceType());
        liveData.postValue(deviceStatusManagerBean);
    }

    @Override
    public String getGroupCode() {
        return "04";
    }

    @Override
    public String getDeviceCode() {
        return "02";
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
         * The static Companion field is built through this constructor, which ignores its marker
         * and delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
    
}
