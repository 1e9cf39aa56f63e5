/*
 * Sends control frames to the unit with device type "04" and sub code "0D" through the
 * DeviceManager singleton. Off, levels and modes put one or two values after the two codes, for
 * example mode two is "04", "0D", "03", "2". queryStatus takes both codes from the getters, sends
 * "02", and then completes and posts the caller's bean straight away. The rest of the overrides
 * send nothing.
 */
package app.device.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;

public final class ControllerCommand0D extends DeviceCommandBase {

    /**
     * First code of every frame; unlike sub code "0D", it is shared with other controller classes.
     */
    @NonNull
    private static final String deviceType = "04";

    /**
     * Second code of every frame; it is the only value that separates these frames from
     * ControllerCommand0C's.
     */
    @NonNull
    private static final String subCode = "0D";

    @NonNull
    public static final Companion Companion = new Companion();

    @NonNull
    @Override
    public String getDeviceType() {
        return deviceType;
    }

    @NonNull
    @Override
    public String getSubCode() {
        return subCode;
    }

    @Override
    public void sendOff() {
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "04"
        );
    }

    @Override
    public void sendLevelOne() {
        // The level number goes in the fourth slot: "04", "0D", "17", "1" here and "17", "2" for
        // level two.
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "17",
                "1"
        );
    }

    @Override
    public void sendOptionOne() {
        // Not used for 0D
    }

    @Override
    public void sendLevelTwo() {
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "17",
                "2"
        );
    }

    @Override
    public void sendOptionTwo() {
        // Not used for 0D
    }

    @Override
    public void queryStatus(@NonNull MutableLiveData<DeviceStatusManagerBean> liveData,
                            @NonNull DeviceStatusManagerBean deviceStatusManagerBean,
                            @Nullable Long timeout) {
        // Builds the status request from the getters, so it stays equal to the frames the other
        // methods send.
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "02"
        );
        // Completes the bean with the manager's current int device type in the same call, before
        // any reply could arrive.
        deviceStatusManagerBean.finishController(DeviceManager.Companion.getInstance().getDeviceType());
        // The caller's bean instance is posted, so observers get the same object the caller passed
        // in, not a copy made here.
        liveData.postValue(deviceStatusManagerBean);
    }

    @Override
    public void sendModeOne() {
        // Mode frames send "03" followed by "1" or "2".
        DeviceManager.Companion.getInstance().sendRaw(
                deviceType,
                subCode,
                "03", "1"
        );
    }

    @Override
    public void sendModeTwo() {
        DeviceManager.Companion.getInstance().sendRaw(
                deviceType,
                subCode,
                "03", "2"
        );
    }

    @Override
    public void sendSixteenOne() {
        // Not used for 0D
    }

    @Override
    public void sendSixteenTwo() {
        // Not used for 0D
    }

    @Override
    public void sendSwitchM() {
        // Not used for 0D
    }

    @Override
    public void sendSwitchN() {
        // Not used for 0D
    }

    @Override
    public void sendOptionThree() {
        // Not used for 0D
    }

    @Override
    public void sendSwitchP() {
        // Not used for 0D
    }

    @Override
    public void sendSwitchQ() {
        // Not used for 0D
    }

    @Override
    public void sendOptionFour() {
        // Not used for 0D
    }

    @Override
    public void sendSwitchC() {
        // Not used for 0D
    }

    @Override
    public void sendSwitchD() {
        // Not used for 0D
    }

    @Override
    public void sendSwitchE() {
        // Not used for 0D
    }

    @Override
    public void sendSwitchF() {
        // Not used for 0D
    }

    /**
     * Stateless Companion, present so this class has the same Companion member as the other
     * command classes.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
