/*
 * Sends control frames to the unit with device type "04" and sub code "0C" through the
 * DeviceManager singleton. Each override builds its frame from these two codes followed by one or
 * two values, so level two goes out as "04", "0C", "17", "2". queryStatus sends "02" and then
 * completes and posts the bean at once, without waiting for a reply. The Companion has no state.
 */
package app.device.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;

public final class ControllerCommand0C extends DeviceCommandBase {

    /**
     * Device-type code that comes first in every frame from this class; the class is final and the
     * getter returns this field, so using the field or the getter gives the same frame.
     */
    @NonNull
    private static final String deviceType = "04";

    /**
     * Sub code that comes second in every frame.
     */
    @NonNull
    private static final String subCode = "0C";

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
        // Carries a single value, so the whole frame is "04", "0C", "04".
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "04"
        );
    }

    @Override
    public void sendLevelOne() {
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "17",
                "1"
        );
    }

    @Override
    public void sendOptionOne() {
        // Not used for 0C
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
        // Not used for 0C
    }

    @Override
    public void queryStatus(@NonNull MutableLiveData<DeviceStatusManagerBean> liveData, @NonNull DeviceStatusManagerBean deviceStatusManagerBean, @Nullable Long timeout) {
        DeviceManager.Companion companion = DeviceManager.Companion;
        // Uses literal strings equal to deviceType and subCode rather than the fields, so both
        // places carry the same two codes.
        companion.getInstance().sendRaw("04", "0C", "02");
        // Runs as soon as sendRaw returns, passing the int device type that DeviceManager reports
        // rather than this class's "04" string.
        deviceStatusManagerBean.finishController(companion.getInstance().getDeviceType());
        // postValue may be called from any thread and delivers on the main thread later; if
        // several posts arrive before delivery, observers see only the last bean.
        liveData.postValue(deviceStatusManagerBean);
    }

    @Override
    public void sendModeOne() {
        // Reads the fields directly instead of the getters; the frame is "04", "0C", "03", "1",
        // the same as the getters would give.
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
        // Not used for 0C
    }

    @Override
    public void sendSixteenTwo() {
        // Not used for 0C
    }

    @Override
    public void sendSwitchM() {
        // Not used for 0C
    }

    @Override
    public void sendSwitchN() {
        // Not used for 0C
    }

    @Override
    public void sendOptionThree() {
        // Not used for 0C
    }

    @Override
    public void sendSwitchP() {
        // Not used for 0C
    }

    @Override
    public void sendSwitchQ() {
        // Not used for 0C
    }

    @Override
    public void sendOptionFour() {
        // Not used for 0C
    }

    @Override
    public void sendSwitchC() {
        // Not used for 0C
    }

    @Override
    public void sendSwitchD() {
        // Not used for 0C
    }

    @Override
    public void sendSwitchE() {
        // Not used for 0C
    }

    @Override
    public void sendSwitchF() {
        // Not used for 0C
    }


    /**
     * Empty holder so callers can reach a Companion member on the class; it has no fields or
     * methods.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
