/*
 * Sends frames for the unit with device type "03" and sub code "12" through the DeviceManager
 * singleton. Options one to four send "05" with "1" to "4", and the four home-tab steps call those
 * options. sendTwentyTwo sends "22" with no extra value. queryStatus sends "02" and then posts the
 * bean at once. The Companion holds a class-wide enabled flag, starting true, and sends an id with
 * "01"; static wrappers give callers access to each of these.
 */
package app.device.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;

public final class DeviceCommand12 extends DeviceCommandBase {

    /**
     * First code in every frame; sendFakeId repeats it as a literal.
     */
    @NonNull
    private static final String deviceType = "03";
    @NonNull
    private static final String subCode = "12";

    /**
     * Static, so every instance and every caller reads and writes one shared value; it starts as
     * true.
     */
    private static boolean enabled = true;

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
    public static boolean isEnabled() {
        // Reads the same static flag that setEnabled writes.
        return Companion.isEnabled();
    }

    public static void setEnabled(boolean enable) {
        Companion.setEnabled(enable);
    }

    public static void sendFakeId(String fakeId) {
        // Passes the id through unchanged.
        Companion.sendFakeId(fakeId);
    }

    public static final class Companion {
        public Companion() {
        }

        public final boolean isEnabled() {
            // A nested class can read the outer class's private static field directly.
            return enabled;
        }

        public final void setEnabled(boolean enable) {
            // Replaces the shared value for all callers, with no check and no other effect.
            enabled = enable;
        }

        public final void sendFakeId(@NonNull String fakeId) {
            // Frame is "03", "12", "01", id; no index form exists here.
            DeviceManager.Companion.getInstance()
                    .sendRaw("03", "12", "01", fakeId);
        }
    }

    @Override
    public void sendOptionOne() {
        // Option one sends "05", "1"; the other three options follow with "2", "3" and "4".
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "05", "1"
        );
    }

    @Override
    public void sendOptionTwo() {
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "05", "2"
        );
    }

    @Override
    public void sendOptionThree() {
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "05", "3"
        );
    }

    @Override
    public void sendOptionFour() {
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "05", "4"
        );
    }

    // The home tab's steps: options one to four are "05" "1" to "4".
    @Override
    public void fastForward() {
        sendOptionOne();
    }

    @Override
    public void backOff() {
        sendOptionTwo();
    }

    @Override
    public void previous() {
        sendOptionThree();
    }

    @Override
    public void next() {
        sendOptionFour();
    }

    @Override
    public void sendTwentyTwo() {
        // Three-value frame: "03", "12", "22".
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "22"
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
        // Runs right after the request is sent and uses the manager's int device type.
        deviceStatusManagerBean.finishController(DeviceManager.Companion.getInstance().getDeviceType());
        // postValue delivers on the main thread; posts that arrive close together can merge.
        liveData.postValue(deviceStatusManagerBean);
    }

}
