/*
 * Sends frames for the unit with device type "04" and sub code "03" through the DeviceManager
 * singleton. Its sending methods are level one and two ("17" with "1" or "2"), mode one and two
 * ("03" with "1" or "2"), off ("04") and a status query ("02"). queryStatus completes and posts
 * the caller's bean as soon as the request has been sent. The option, sixteen and switch overrides
 * are empty and send no frame.
 */
package app.device.command;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;

public final class DeviceCommand03 extends DeviceCommandBase {

    /**
     * Shares device type "04" with the controller classes; the sub code "03" tells them apart.
     */
    @NonNull
    private static final String deviceType = "04";
    /**
     * Second code of every frame; the getter returns it as it is.
     */
    @NonNull
    private static final String subCode = "03";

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

    /**
     * Stateless Companion, declared before the overrides; its position has no effect on behavior.
     */
    public static final class Companion {
        public Companion() {
        }
    }


    @Override
    public void sendLevelOne() {
        // Frame for level one is "04", "03", "17", "1".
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
        // Builds the status request from the getters, so it matches the device and sub codes of
        // the command frames.
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "02"
        );
        // finishController is given DeviceManager's int device type, not the "04" string of this
        // class.
        deviceStatusManagerBean.finishController(DeviceManager.Companion.getInstance().getDeviceType());
        // postValue delivers on the main thread and may merge rapid posts into one.
        liveData.postValue(deviceStatusManagerBean);
    }

    @Override
    public void sendModeOne() {
        // Mode frames put "03" before the mode number.
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "03", "1"
        );
    }

    @Override
    public void sendModeTwo() {
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "03", "2"
        );
    }

    /**
     * Empty, as are the option, sixteen and switch overrides that follow, so calls to them send
     * nothing.
     */
    @Override
    public void sendOptionOne() {

    }

    @Override
    public void sendOptionFour() {

    }

    @Override
    public void sendOptionThree() {

    }

    @Override
    public void sendOptionTwo() {

    }

    @Override
    public void sendSixteenOne() {

    }

    @Override
    public void sendSixteenTwo() {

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
    public void sendSwitchM() {

    }

    @Override
    public void sendSwitchN() {

    }

    @Override
    public void sendSwitchP() {

    }

    @Override
    public void sendSwitchQ() {

    }

    @Override
    public void sendOff() {
        // Off is a single-value frame: "04", "03", "04".
        DeviceManager.Companion.getInstance().sendRaw(
                getDeviceType(),
                getSubCode(),
                "04"
        );
    }
}
