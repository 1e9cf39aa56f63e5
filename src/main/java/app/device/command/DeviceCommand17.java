/*
 * Sends frames for the unit with device type "03" and sub code "17" through the DeviceManager
 * singleton. The overrides send levels ("17" with "1" or "2") and options three and four ("05"
 * with "1" or "2"). queryStatus sends "02" and then posts the bean at once. Two static overloads
 * forward an id to the Companion, which sends it with "01" and adds an index when one is given.
 */
package app.device.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;

public final class DeviceCommand17 extends DeviceCommandBase {

    /**
     * First code in every frame; sendFakeId repeats it as a literal.
     */
    @NonNull
    private static final String deviceType = "03";
    /**
     * Second code, which has the same text as the level code "17" in the same frame.
     */
    @NonNull
    private static final String subCode = "17";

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
    public static void sendFakeId(String fakeId, Integer index) {
        Companion.sendFakeId(fakeId, index);
    }

    public static void sendFakeId(String fakeId) {
        // The one-argument form passes null, so the id goes out with no index.
        Companion.sendFakeId(fakeId, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public final void sendFakeId(@NonNull String fakeId, @Nullable Integer index) {
            // Depends only on whether an index is present, not on the device type, unlike
            // DeviceCommand04.
            if (index == null) {
                DeviceManager.Companion.getInstance()
                        .sendRaw("03", "17", "01", fakeId);
            } else {
                // An index of 0 still adds a suffix: id "B" with index 0 sends "B_0".
                DeviceManager.Companion.getInstance()
                        .sendRaw("03", "17", "01", fakeId + "_" + index);
            }
        }
    }

    @Override
    public void sendLevelOne() {
        // Frame is "03", "17", "17", "1", because the sub code and the level code have the same
        // text.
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
        // Completes the bean with the manager's int device type as soon as sendRaw returns.
        deviceStatusManagerBean.finishController(DeviceManager.Companion.getInstance().getDeviceType());
        liveData.postValue(deviceStatusManagerBean);
    }

    @Override
    public void sendOptionFour() {
        // Option four sends "05", "2"; option three sends "05", "1".
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "05",
                "2"
        );
    }


    @Override
    public void sendOptionThree() {
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "05",
                "1"
        );
    }
}
