/*
 * Maps the command methods of DeviceCommandBase to raw sends for the device with type code "03"
 * and sub-type "02", always passing those two codes first to DeviceManager. The 05 value 3 and 4
 * commands, the 16, 17 and 03 value pairs and finishController send frames; the remaining
 * overrides, including sendCommand04, do nothing. A static Type02Dialer holds the only extra
 * operation: it sends command "01" with a caller-supplied string as its value. The static
 * dialNumber on the class forwards to that shared instance, so both entry points produce the same
 * send.
 */
package app.device.command;

import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;

import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Type02DeviceController extends DeviceCommandBase {

    /**
     * Single shared dialer created through the marker constructor; both the static dialNumber
     * below and direct use of this field reach the same instance.
     */
    public static final Type02Dialer dialer = new Type02Dialer(null);

    @Override
    public void sendCommand04() {
    }

    @Override
    public void sendCommand05Value3() {
        // This controller supports only values 3 and 4 of command 05; values 1 and 2 are empty
        // overrides further down.
        DeviceManager.Companion.getInstance().sendRaw("03", "02", "05", "3");
    }

    @Override
    public void sendCommand0EValue1() {
    }

    @Override
    public void sendCommand0EValue2() {
    }

    @Override
    public void sendCommand18Value3() {
    }

    @Override
    public void sendCommand14Value2() {
    }

    @Override
    public void sendCommand17Value2() {
        DeviceManager.Companion.getInstance().sendRaw("03", "02", "17", "2");
    }

    @Override
    public void sendCommand16Value2() {
        DeviceManager.Companion.getInstance().sendRaw("03", "02", "16", "2");
    }

    @Override
    public void sendCommand05Value4() {
        DeviceManager.Companion.getInstance().sendRaw("03", "02", "05", "4");
    }

    @Override
    public void finishController(MutableLiveData<DeviceStatusManagerBean> liveData,
                  DeviceStatusManagerBean deviceStatusManagerBean,
                  Long params) {
        DeviceManager.Companion companion = DeviceManager.Companion;

        // The "02" send happens first, then the bean is updated with the manager's current device
        // type and posted, so observers see the new status only after the send was issued.
        companion.getInstance().sendRaw("03", "02", "02");
        deviceStatusManagerBean.finishController(companion.getInstance().getDeviceType());
        liveData.postValue(deviceStatusManagerBean);
    }

    @Override
    public String getSubTypeCode() {
        return "02";
    }

    @Override
    public String getTypeCode() {
        return "03";
    }

    @Override
    public void sendCommand07Value1() {
    }

    @Override
    public void sendCommand07Value2() {
    }

    @Override
    public void sendCommand05Value1() {
    }

    @Override
    public void sendCommand18Value1() {
    }

    @Override
    public void sendCommand14Value1() {
    }

    @Override
    public void sendCommand17Value1() {
        DeviceManager.Companion.getInstance().sendRaw("03", "02", "17", "1");
    }

    @Override
    public void sendCommand05Value2() {
    }

    @Override
    public void sendCommand16Value1() {
        DeviceManager.Companion.getInstance().sendRaw("03", "02", "16", "1");
    }

    @Override
    public void sendCommand03Value2() {
        DeviceManager.Companion.getInstance().sendRaw("03", "02", "03", "2");
    }

    @Override
    public void sendCommand03Value1() {
        DeviceManager.Companion.getInstance().sendRaw("03", "02", "03", "1");
    }


    // The Kotlin callers dial on the class.
    public static void dialNumber(String fakeNumber) {
        // Pure delegation: any null check and the send happen in Type02Dialer.dialNumber.
        dialer.dialNumber(fakeNumber);
    }

    public static final class Type02Dialer {

        public Type02Dialer() {
        }

        /**
         * The marker parameter is unused; it only lets the static field call a distinct
         * constructor, which then runs the no-argument one.
         */
        public Type02Dialer(DefaultConstructorMarker marker) {
            this();
        }

        public final void dialNumber(String fakeNumber) {
            // A null argument throws here, before anything reaches DeviceManager.
            Intrinsics.checkNotNullParameter(fakeNumber, "fakeNumber");

            // The string goes out unchanged as the value of command "01"; for example
            // dialNumber("5") sends "03", "02", "01", "5".
            DeviceManager.Companion.getInstance().sendRaw("03", "02", "01", fakeNumber);
        }
    }
}
