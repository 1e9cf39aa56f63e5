/*
 * Sends frames for the unit with device type "03" and sub code "04" through the DeviceManager
 * singleton. The overrides send levels ("17"), options three and four ("05" with "1" and "2") and
 * sixteen ("16"). queryStatus sends "02" and then posts the bean at once. A static wrapper passes
 * a number to the Companion, which sends it with "01", adding an index when the manager reports
 * device type 1.
 */
package app.device.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;

public final class DeviceCommand04 extends DeviceCommandBase {

    /**
     * First code in every frame; the Companion and queryStatus repeat it as a literal.
     */
    @NonNull
    private static final String deviceType = "03";
    @NonNull
    private static final String subCode = "04";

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
    public void sendOptionFour() {
        // Option four sends argument "2", while option three sends "1".
        DeviceManager.Companion.getInstance().sendRaw(
                deviceType,
                subCode,
                "05", "2"
        );
    }

    @Override
    public void sendLevelTwo() {
        DeviceManager.Companion.getInstance().sendRaw(
                deviceType,
                subCode,
                "17", "2"
        );
    }


    @Override
    public void sendSixteenTwo() {
        DeviceManager.Companion.getInstance().sendRaw(
                deviceType,
                subCode,
                "16", "2"
        );
    }

    @Override
    public void queryStatus(@NonNull MutableLiveData<DeviceStatusManagerBean> liveData, @NonNull DeviceStatusManagerBean deviceStatusManagerBean, @Nullable Long timeout) {
        DeviceManager.Companion companion = DeviceManager.Companion;
        // Literal strings equal to deviceType and subCode.
        companion.getInstance().sendRaw("03", "04", "02");
        deviceStatusManagerBean.finishController(companion.getInstance().getDeviceType());
        liveData.postValue(deviceStatusManagerBean);
    }

    // The Kotlin callers reach the companion's members on the class.
    public static void sendFakeNumberIndexed(String fakeNumber, int index) {
        // Lets callers write DeviceCommand04.sendFakeNumberIndexed without going through
        // Companion.
        Companion.sendFakeNumberIndexed(fakeNumber, index);
    }

    public static final class Companion {
        public Companion() {
        }

        public final void sendFakeNumberIndexed(@NonNull String fakeNumber, int index) {
            DeviceManager.Companion companion = DeviceManager.Companion;
            // Compares the manager's int device type, not this class's "03" string.
            if (companion.getInstance().getDeviceType() == 1) {
                // Adds the index after an underscore: number "A" with index 3 sends "A_3".
                companion.getInstance().sendRaw("03", "04", "01", fakeNumber + "_" + index);
            } else {
                // For any other device type the index is dropped and only the number is sent.
                companion.getInstance().sendRaw("03", "04", "01", fakeNumber);
            }
        }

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
    public void sendOptionThree() {
        // Option three frame is "03", "04", "05", "1".
        DeviceManager.Companion.getInstance().sendRaw(
                deviceType,
                subCode,
                "05", "1"
        );
    }

    @Override
    public void sendSixteenOne() {
        DeviceManager.Companion.getInstance().sendRaw(
                deviceType,
                subCode,
                "16", "1"
        );
    }

}
