/*
 * Binds the command methods of DeviceCommandBase to raw sends for the device with type code "03"
 * and sub-type "10". Each frame carries those two codes, then a command code and value. This
 * controller covers the widest set in the package: the 0E, 14, 16, 17 and 07 value pairs plus the
 * "02" frame in finishController. sendCommand04, the 05, 18 and 03 commands are empty. Its static
 * Type10Holder has only constructors, so there is no "01" dial operation for this device.
 */
package app.device.command;

import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;

import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Type10DeviceController extends DeviceCommandBase {

    /**
     * Holder created through the marker constructor; it declares no methods, so it exposes nothing
     * to callers beyond its existence.
     */
    public static final Type10Holder dialer = new Type10Holder(null);

    @Override
    public void sendCommand04() {
    }

    @Override
    public void sendCommand05Value3() {
    }

    @Override
    public void sendCommand0EValue1() {
        // Values 1 and 2 of command 0E are sent only by this controller among those in this
        // package; the other controllers leave both methods empty.
        DeviceManager.Companion.getInstance().sendRaw("03", "10", "0E", "1");
    }

    @Override
    public void sendCommand0EValue2() {
        DeviceManager.Companion.getInstance().sendRaw("03", "10", "0E", "2");
    }

    @Override
    public void sendCommand18Value3() {
    }

    @Override
    public void sendCommand14Value2() {
        DeviceManager.Companion.getInstance().sendRaw("03", "10", "14", "2");
    }

    @Override
    public void sendCommand17Value2() {
        DeviceManager.Companion.getInstance().sendRaw("03", "10", "17", "2");
    }

    @Override
    public void sendCommand16Value2() {
        DeviceManager.Companion.getInstance().sendRaw("03", "10", "16", "2");
    }

    @Override
    public void sendCommand05Value4() {
    }

    @Override
    public void finishController(MutableLiveData<DeviceStatusManagerBean> liveData,
                  DeviceStatusManagerBean deviceStatusManagerBean,
                  Long params) {
        DeviceManager.Companion companion = DeviceManager.Companion;

        // Issues "02" before touching the bean, so the posted status always follows the send.
        companion.getInstance().sendRaw("03", "10", "02");
        // The device type comes from the manager at call time, not from this controller's own type
        // codes.
        deviceStatusManagerBean.finishController(companion.getInstance().getDeviceType());
        liveData.postValue(deviceStatusManagerBean);
    }

    @Override
    public String getSubTypeCode() {
        return "10";
    }

    @Override
    public String getTypeCode() {
        return "03";
    }

    @Override
    public void sendCommand07Value1() {
        // Command 07 is likewise supported only here, with values "1" and "2".
        DeviceManager.Companion.getInstance().sendRaw("03", "10", "07", "1");
    }

    @Override
    public void sendCommand07Value2() {
        DeviceManager.Companion.getInstance().sendRaw("03", "10", "07", "2");
    }

    @Override
    public void sendCommand05Value1() {
    }

    @Override
    public void sendCommand18Value1() {
    }

    @Override
    public void sendCommand14Value1() {
        DeviceManager.Companion.getInstance().sendRaw("03", "10", "14", "1");
    }

    @Override
    public void sendCommand17Value1() {
        DeviceManager.Companion.getInstance().sendRaw("03", "10", "17", "1");
    }

    @Override
    public void sendCommand05Value2() {
    }

    @Override
    public void sendCommand16Value1() {
        DeviceManager.Companion.getInstance().sendRaw("03", "10", "16", "1");
    }

    @Override
    public void sendCommand03Value2() {
    }

    @Override
    public void sendCommand03Value1() {
    }


    public static final class Type10Holder {

        public Type10Holder() {
        }

        /**
         * Ignores the marker argument and runs the no-argument constructor, which is how the
         * static field is built with null.
         */
        public Type10Holder(DefaultConstructorMarker marker) {
            this();
        }
    }
}
