/*
 * Sends frames for device type "03" and code "18", building the header from its own
 * getDeviceType() and getDeviceCode(). For instance commands, those two getters are the only place
 * the header is set. It defines speed low and high on command "05", levels two and five on "17",
 * and a "02" status query in updateStatus; all other command methods come from DeviceCommandBase.
 * The companion's sendFakeId sends command "01" with a caller value.
 */
package app.device.command;

import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProfileCommandE extends DeviceCommandBase {

    /**
     * Companion instance created through the marker constructor, which only calls the no-arg one.
     */
    public static final Companion companion = new Companion(null);

    @Override
    public void setSpeedLow() {
        // Speed low and speed high share command "05" and differ only in the argument, "1" versus
        // "2".
        DeviceManager.Companion.getInstance()
                .sendRaw(getDeviceType(), getDeviceCode(), "05", "1");
    }

    @Override
    public void setSpeedHigh() {
        DeviceManager.Companion.getInstance()
                .sendRaw(getDeviceType(), getDeviceCode(), "05", "2");
    }

    @Override
    public void setLevelTwo() {
        // Levels two and five share command "17", with "2" and "1" as their arguments.
        DeviceManager.Companion.getInstance()
                .sendRaw(getDeviceType(), getDeviceCode(), "17", "2");
    }

    @Override
    public void setLevelFive() {
        DeviceManager.Companion.getInstance()
                .sendRaw(getDeviceType(), getDeviceCode(), "17", "1");
    }

    @Override
    public void updateStatus(MutableLiveData<DeviceStatusManagerBean>
                                     liveData, DeviceStatusManagerBean deviceStatusManagerBean, Long timestamp) {
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        Intrinsics.checkNotNullParameter(deviceStatusManagerBean, "deviceStatusManagerBean");
        DeviceManager.Companion.getInstance()
                .sendRaw(getDeviceType(), getDeviceCode(), "02");
        // The device type passed here comes from DeviceManager, not from this class's
        // getDeviceType().
        deviceStatusManagerBean.finishController(DeviceManager.Companion.getInstance().getDeviceType());
        liveData.postValue(deviceStatusManagerBean);
    }

    @Override
    public String getDeviceCode() {
        return "18";
    }

    @Override
    public String getDeviceType() {
        return "03";
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Unlike the instance methods, this hardcodes "03" and "18", so it would not follow a
         * change to the getters; a null fakeId throws before anything is sent.
         */
        public final void sendFakeId(String fakeId) {
            Intrinsics.checkNotNullParameter(fakeId, "fakeId");
            DeviceManager.Companion.getInstance()
                    .sendRaw("03", "18", "01", fakeId);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
