/*
 * Sends frames for the unit with device type "03" and sub code "02" through the DeviceManager
 * singleton. Besides off, levels and modes, it sends option frames "05" with "3" or "4" and
 * sixteen frames "16" with "1" or "2". previous and next delegate to the two options. queryStatus
 * sends "02" and then posts the bean at once. The switch, option-three and option-four overrides
 * send nothing.
 */
package app.device.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;

public final class DeviceCommand02 extends DeviceCommandBase {
    /**
     * First code of every frame from this class.
     */
    @NonNull
    private static final String deviceType = "03";

    /**
     * Second code of every frame; queryStatus repeats it as a literal.
     */
    @NonNull
    private static final String subCode = "02";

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
        DeviceManager.Companion.getInstance().sendRaw(deviceType, subCode, "04");
    }

    @Override
    public void sendLevelOne() {
        DeviceManager.Companion.getInstance().sendRaw(deviceType, subCode, "17", "1");
    }

    @Override
    public void sendOptionOne() {
        // Option one sends argument "3", so option one becomes "03", "02", "05", "3".
        DeviceManager.Companion.getInstance().sendRaw(deviceType, subCode, "05", "3");
    }

    @Override
    public void sendLevelTwo() {
        DeviceManager.Companion.getInstance().sendRaw(deviceType, subCode, "17", "2");
    }

    @Override
    public void sendOptionTwo() {
        DeviceManager.Companion.getInstance().sendRaw(deviceType, subCode, "05", "4");
    }

    @Override
    public void queryStatus(@NonNull MutableLiveData<DeviceStatusManagerBean> liveData, @NonNull DeviceStatusManagerBean deviceStatusManagerBean, @Nullable Long timeout) {
        DeviceManager.Companion companion = DeviceManager.Companion;
        // Uses literal strings equal to the fields, so both places carry the same two codes.
        companion.getInstance().sendRaw("03", "02", "02");
        // Runs right after sendRaw returns and uses the manager's int device type.
        deviceStatusManagerBean.finishController(companion.getInstance().getDeviceType());
        // Posts on the main thread later; if posts overlap, only the last bean reaches observers.
        liveData.postValue(deviceStatusManagerBean);
    }

    @Override
    public void sendModeOne() {
        DeviceManager.Companion.getInstance().sendRaw(deviceType, subCode, "03", "1");
    }

    @Override
    public void sendModeTwo() {
        DeviceManager.Companion.getInstance().sendRaw(deviceType, subCode, "03", "2");
    }

    @Override
    public void sendSixteenOne() {
        // Sixteen one and two differ only in the last value, "1" or "2".
        DeviceManager.Companion.getInstance().sendRaw(deviceType, subCode, "16", "1");
    }

    @Override
    public void sendSixteenTwo() {
        DeviceManager.Companion.getInstance().sendRaw(deviceType, subCode, "16", "2");
    }

    /**
     * Empty override, so a call sends no frame; the same holds for each empty override below.
     */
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

    // The home tab's previous and next: options one and two are "05" "3" and "4".
    @Override
    public void previous() {
        sendOptionOne();
    }

    @Override
    public void next() {
        sendOptionTwo();
    }

    /**
     * Stateless holder with no members beyond its constructor.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
