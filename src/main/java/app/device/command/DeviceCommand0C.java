/*
 * Sends frames for the unit with device type "03" and sub code "0C" through the DeviceManager
 * singleton; the sub code matches ControllerCommand0C, but the device type is different. The
 * overrides send levels ("17"), sixteen ("16"), switches C and D ("0E" with "1" or "2") and
 * switches F and Q ("14" with "1" or "2"). queryStatus sends "02" and then posts the bean at once.
 * A static wrapper forwards a number to the Companion, which sends it with "01".
 */
package app.device.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;

public final class DeviceCommand0C extends DeviceCommandBase {

    /**
     * First code in every frame from this class; "03" is what separates it from
     * ControllerCommand0C.
     */
    @NonNull
    private static final String deviceType = "03";

    /**
     * Second code in every frame; the Companion writes it as a literal.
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
    public void sendLevelOne() {
        // Level one frame is "03", "0C", "17", "1".
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "17",
                "1"
        );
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
    public void queryStatus(@NonNull MutableLiveData<DeviceStatusManagerBean> liveData,
                            @NonNull DeviceStatusManagerBean deviceStatusManagerBean,
                            @Nullable Long timeout) {
        // Builds the status request from the getters.
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "02"
        );
        // Runs as soon as sendRaw returns, using the int device type the manager reports.
        deviceStatusManagerBean.finishController(DeviceManager.Companion.getInstance().getDeviceType());
        // Delivered on the main thread; if posts arrive close together, only the last is seen.
        liveData.postValue(deviceStatusManagerBean);
    }

    @Override
    public void sendModeOne() {
        // Not used for 0C
    }

    @Override
    public void sendModeTwo() {
        // Not used for 0C
    }

    @Override
    public void sendOff() {
        // Not used for 0C
    }

    @Override
    public void sendOptionOne() {
        // Not used for 0C
    }

    @Override
    public void sendSixteenOne() {
        // Sixteen one and two send "16" with "1" and "2".
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "16",
                "1"
        );
    }

    @Override
    public void sendOptionTwo() {
        // Not used for 0C
    }

    @Override
    public void sendSixteenTwo() {
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "16",
                "2"
        );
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
        // Switch Q sends "14", "2", and switch F sends "14", "1", so the two share one code and
        // differ in the last value.
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "14",
                "2"
        );
    }

    @Override
    public void sendOptionFour() {
        // Not used for 0C
    }

    @Override
    public void sendSwitchC() {
        // Switch C sends "0E", "1"; switch D sends "0E", "2".
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "0E",
                "1"
        );
    }

    @Override
    public void sendSwitchD() {
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "0E",
                "2"
        );
    }

    @Override
    public void sendSwitchE() {
        // Not used for 0C
    }

    @Override
    public void sendSwitchF() {
        // Frame is "03", "0C", "14", "1".
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "14",
                "1"
        );
    }

    // The Kotlin callers reach the companion's members on the class.
    public static void sendFakeNumber(String fakeNumber) {
        // Lets callers write DeviceCommand0C.sendFakeNumber without going through Companion.
        Companion.sendFakeNumber(fakeNumber);
    }

    public static final class Companion {
        public Companion() {
        }

        public final void sendFakeNumber(@NonNull String fakeNumber) {
            // The number goes into the fourth slot, as "03", "0C", "01", number.
            DeviceManager.Companion.getInstance().sendRaw("03", "0C", "01", fakeNumber);
        }
    }
}
