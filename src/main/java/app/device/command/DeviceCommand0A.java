/*
 * Sends frames for the unit with device type "03" and sub code "0A" through the DeviceManager
 * singleton. Only off, level one and two, and the status query send anything; every other override
 * is empty. queryStatus sends "02" and then posts the bean at once. The Companion can also send a
 * number with value "01", and callers reach it through DeviceCommand0A.Companion because this
 * class has no static wrapper.
 */
package app.device.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;

public final class DeviceCommand0A extends DeviceCommandBase {

    /**
     * First code in every frame; queryStatus and the Companion repeat it as a literal.
     */
    @NonNull
    private static final String deviceType = "03";
    /**
     * Second code; written as the literal "0A" in queryStatus and sendFakeNumber.
     */
    @NonNull
    private static final String subCode = "0A";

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
        // Off frame is "03", "0A", "04".
        DeviceManager.Companion.getInstance().sendRaw(deviceType, subCode, "04");
    }

    @Override
    public void sendLevelOne() {
        DeviceManager.Companion.getInstance().sendRaw(
                deviceType,
                subCode,
                "17", "1"
        );
    }

    @Override
    public void sendOptionOne() {
    }

    @Override
    public void sendLevelTwo() {
        // Level two sends "17", "2"; level one differs only in the last value.
        DeviceManager.Companion.getInstance().sendRaw(
                deviceType,
                subCode,
                "17", "2"
        );
    }

    @Override
    public void sendOptionTwo() {
    }

    @Override
    public void queryStatus(@NonNull MutableLiveData<DeviceStatusManagerBean> liveData, @NonNull DeviceStatusManagerBean deviceStatusManagerBean, @Nullable Long timeout) {
        DeviceManager.Companion companion = DeviceManager.Companion;
        // Literal strings equal to the two fields.
        companion.getInstance().sendRaw("03", "0A", "02");
        // Completes the bean right after sending, with DeviceManager's int device type.
        deviceStatusManagerBean.finishController(companion.getInstance().getDeviceType());
        // postValue hands the bean over on the main thread.
        liveData.postValue(deviceStatusManagerBean);
    }

    /**
     * Empty, as are the mode, sixteen, option and switch overrides below, so these calls send no
     * frame.
     */
    @Override
    public void sendModeOne() {
    }

    @Override
    public void sendModeTwo() {
    }

    @Override
    public void sendSixteenOne() {
    }

    @Override
    public void sendSixteenTwo() {
    }

    @Override
    public void sendSwitchM() {
    }

    @Override
    public void sendSwitchN() {
    }

    @Override
    public void sendOptionThree() {
    }

    @Override
    public void sendSwitchP() {
    }

    @Override
    public void sendSwitchQ() {
    }

    @Override
    public void sendOptionFour() {
    }

    @Override
    public void sendSwitchC() {
    }

    @Override
    public void sendSwitchD() {
    }

    @Override
    public void sendSwitchE() {
    }

    @Override
    public void sendSwitchF() {
    }

    public static final class Companion {
        public Companion() {
        }

        public final void sendFakeNumber(@NonNull String fakeNumber) {
            // Frame is "03", "0A", "01", number, with no index added.
            DeviceManager.Companion.getInstance().sendRaw("03", "0A", "01", fakeNumber);
        }
    }
}
