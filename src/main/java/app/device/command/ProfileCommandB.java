/*
 * Sends raw frames through DeviceManager for device type "04" and code "0B". Only these commands
 * send anything: levels two and five, auto on and off, a reset and a status query; every other
 * command method has an empty body. Levels two and five share command "17" with arguments "2" and
 * "1", and auto on and off share "03" in the same way. updateStatus sends a "02" query, then
 * finishes the bean and posts it. The companion has nothing beyond its constructors.
 */
package app.device.command;

import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProfileCommandB extends DeviceCommandBase {

    /**
     * Companion created through the marker constructor, which simply calls the no-arg one; it
     * carries no state or commands.
     */
    public static final Companion companion = new Companion(null);

    @Override
    public void setModeOn() {
    }

    @Override
    public void setModeOff() {
    }

    @Override
    public void setSpeedLow() {
    }

    @Override
    public void setSpeedHigh() {
    }

    @Override
    public void setTimerOn() {
    }

    @Override
    public void setTimerOff() {
    }

    @Override
    public void setLevelOne() {
    }

    @Override
    public void setLevelTwo() {
        // The header "04", "0B" is written as literals here, matching getDeviceType() and
        // getDeviceCode() only by value.
        DeviceManager.Companion.getInstance()
                .sendRaw("04", "0B", "17", "2");
    }

    @Override
    public void setLevelThree() {
    }

    @Override
    public void onLock() {
    }

    @Override
    public void onUnlock() {
    }

    @Override
    public void setLevelFour() {
    }

    @Override
    public void setLevelFive() {
        DeviceManager.Companion.getInstance()
                .sendRaw("04", "0B", "17", "1");
    }

    @Override
    public void setAutoOn() {
        // Auto on sends argument "2" and auto off sends "1" on the same command "03".
        DeviceManager.Companion.getInstance()
                .sendRaw("04", "0B", "03", "2");
    }

    @Override
    public void setAutoOff() {
        DeviceManager.Companion.getInstance()
                .sendRaw("04", "0B", "03", "1");
    }

    @Override
    public void startMeasure() {
        // no op
    }

    @Override
    public void resetState() {
        // Reset is a single "04" frame with no argument field; this class keeps no fields of its
        // own to clear.
        DeviceManager.Companion.getInstance()
                .sendRaw("04", "0B", "04");
    }

    @Override
    public void pause() {
        // no op
    }

    @Override
    public void stop() {
        // no op
    }

    @Override
    public void updateStatus(MutableLiveData<DeviceStatusManagerBean>
                                     liveData, DeviceStatusManagerBean deviceStatusManagerBean, Long timestamp) {
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        Intrinsics.checkNotNullParameter(deviceStatusManagerBean, "deviceStatusManagerBean");
        // The query carries no argument. The bean is completed right after sendRaw returns,
        // whatever the device answers.
        DeviceManager.Companion.getInstance()
                .sendRaw("04", "0B", "02");
        // The controller is finished with DeviceManager's current device type rather than the "04"
        // from this class's getDeviceType().
        deviceStatusManagerBean.finishController(DeviceManager.Companion.getInstance().getDeviceType());
        // postValue hands the bean to the main thread, so callers off the main thread are allowed.
        liveData.postValue(deviceStatusManagerBean);
    }

    @Override
    public String getDeviceCode() {
        return "0B";
    }

    @Override
    public String getDeviceType() {
        return "04";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
