/*
 * Maps the generic command methods of DeviceCommandBase onto raw frames for one device profile.
 * Each frame goes through the shared DeviceManager singleton with "03" and "0F" as its first two
 * fields, then a command code and usually an argument. Methods that have no frame for this profile
 * have empty bodies, so calling them does nothing. updateStatus is the one method that also
 * changes app state: it sends a status query, then finishes the passed bean and posts it to the
 * LiveData. The companion adds a sendFakeNumber that sends command "01" with a value the caller
 * supplies.
 */
package app.device.command;

import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProfileCommandA extends DeviceCommandBase {

    /**
     * Single companion instance, built through the marker constructor, which only delegates to the
     * no-arg one; it holds no state.
     */
    public static final Companion companion = new Companion(null);

    @Override
    public void setModeOn() {
        // The first two fields repeat the values of getDeviceType() and getDeviceCode() as
        // literals, so changing those getters does not change any frame in this class.
        DeviceManager.Companion.getInstance()
                .sendRaw("03", "0F", "0E", "1");
    }

    @Override
    public void setModeOff() {
        DeviceManager.Companion.getInstance()
                .sendRaw("03", "0F", "0E", "2");
    }

    @Override
    public void setTimerOn() {
    }

    @Override
    public void setSpeedLow() {
    }

    @Override
    public void setSpeedHigh() {
    }

    @Override
    public void setLevelOne() {
        // Command codes "14", "16" and "17" each serve two methods that differ only in the
        // argument. For example, setLevelOne sends "14" with "1" and setLevelFour sends "14" with
        // "2".
        DeviceManager.Companion.getInstance()
                .sendRaw("03", "0F", "14", "1");
    }

    @Override
    public void setLevelTwo() {
        DeviceManager.Companion.getInstance()
                .sendRaw("03", "0F", "17", "2");
    }

    @Override
    public void setLevelThree() {
        DeviceManager.Companion.getInstance()
                .sendRaw("03", "0F", "16", "2");
    }

    @Override
    public void onLock() {
    }

    @Override
    public void onUnlock() {
    }

    @Override
    public void setLevelFour() {
        DeviceManager.Companion.getInstance()
                .sendRaw("03", "0F", "14", "2");
    }

    @Override
    public void setLevelFive() {
        DeviceManager.Companion.getInstance()
                .sendRaw("03", "0F", "17", "1");
    }

    @Override
    public void setTimerOff() {
        // Sends command "16" with "1", which is the same command setLevelThree sends with "2".
        DeviceManager.Companion.getInstance()
                .sendRaw("03", "0F", "16", "1");
    }

    @Override
    public void setAutoOn() {
    }

    @Override
    public void setAutoOff() {
    }

    @Override
    public void startMeasure() {
        // no op
    }

    @Override
    public void resetState() {
    }

    @Override
    public void pause() {
        // no op
    }

    @Override
    public void stop() {
    }

    @Override
    public void updateStatus(MutableLiveData<DeviceStatusManagerBean>
                                     liveData, DeviceStatusManagerBean deviceStatusManagerBean, Long start) {
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        Intrinsics.checkNotNullParameter(deviceStatusManagerBean, "deviceStatusManagerBean");
        // The status query has no argument field, and the bean is finished and posted as soon as
        // sendRaw returns.
        DeviceManager.Companion.getInstance()
                .sendRaw("03", "0F", "02");
        // finishController receives DeviceManager's current device type, not the "03" from this
        // class's getDeviceType().
        deviceStatusManagerBean.finishController(DeviceManager.Companion.getInstance().getDeviceType());
        // postValue delivers the bean on the main thread, so this method may be called from a
        // background thread.
        liveData.postValue(deviceStatusManagerBean);
    }

    @Override
    public String getDeviceCode() {
        return "0F";
    }

    @Override
    public String getDeviceType() {
        return "03";
    }

    // The Kotlin callers reach the companion's members on the class.
    public static void sendFakeNumber(String fakeNumber) {
        companion.sendFakeNumber(fakeNumber);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The value becomes the frame's argument unchanged; a null fails the check and throws
         * before anything is sent.
         */
        public final void sendFakeNumber(String fakeNumber) {
            Intrinsics.checkNotNullParameter(fakeNumber, "fakeNumber");
            DeviceManager.Companion.getInstance()
                    .sendRaw("03", "0F", "01", fakeNumber);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
