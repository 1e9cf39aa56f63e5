/*
 * Sends frames for the unit with device type "03" and sub code "05" through the DeviceManager
 * singleton. It sends off, levels, options three and four ("05" with "1" or "2") and a status
 * query that posts the caller's bean as soon as the request is sent. A static wrapper gives
 * callers direct access to the Companion, which sends a given number with value "01". The option
 * one and two, sixteen and switch overrides are empty.
 */
package app.device.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;

public final class DeviceCommand05 extends DeviceCommandBase {

    /**
     * First code of every frame; sendFakeNumber repeats it as a literal.
     */
    @NonNull
    private static final String deviceType = "03";
    /**
     * Second code; the Companion writes "05" as a literal instead of reading this field.
     */
    @NonNull
    private static final String subCode = "05";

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

    // The Kotlin callers reach the companion's members on the class.
    public static void sendFakeNumber(String fakeNumber) {
        // Passes the number through unchanged, so null checking rests on the Companion parameter's
        // @NonNull mark.
        Companion.sendFakeNumber(fakeNumber);
    }

    public static final class Companion {
        public Companion() {
        }

        public final void sendFakeNumber(@NonNull String fakeNumber) {
            // The number goes into the fourth slot, as "03", "05", "01", number; unlike
            // DeviceCommand04, no index is added.
            DeviceManager.Companion.getInstance().sendRaw("03", "05", "01", fakeNumber);
        }
    }
    @Override
    public void sendOff() {
        // Off frame is "03", "05", "04".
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
        // Uses the manager's current int device type and runs before any reply could arrive.
        deviceStatusManagerBean.finishController(DeviceManager.Companion.getInstance().getDeviceType());
        // Delivered on the main thread; posts that arrive close together can merge so only the
        // last is seen.
        liveData.postValue(deviceStatusManagerBean);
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
        // Option three sends "05", "1"; option four sends "05", "2".
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "05",
                "1"
        );
    }

    @Override
    public void sendSwitchP() {

    }

    @Override
    public void sendSwitchQ() {

    }

    @Override
    public void sendOptionFour() {
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "05",
                "2"
        );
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

    @Override
    public void sendModeOne() {
        // Not used for 05
    }

    @Override
    public void sendModeTwo() {
        // Not used for 05
    }
}
