/*
 * Wraps the raw sends for the device with type code "04" and sub-type "01" behind the command
 * methods of DeviceCommandBase. Every send goes through the DeviceManager singleton and passes the
 * type and sub-type codes first, matching getTypeCode and getSubTypeCode, then a command code and,
 * for some commands, a value. Only sendCommand04, the 17 and 03 pairs and finishController send
 * anything here; every other override has an empty body, so calling it has no effect.
 */
package app.device.command;

import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;

import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Type01DeviceController extends DeviceCommandBase {

    /**
     * Static instance built through the marker constructor; Type01Holder declares only
     * constructors, so this field carries no behaviour of its own.
     */
    public static final Type01Holder dialer = new Type01Holder(null);

    @Override
    public void sendCommand04() {
        // Command "04" is sent with no value argument, unlike the 17 and 03 commands below, which
        // append "1" or "2".
        DeviceManager.Companion.getInstance().sendRaw("04", "01", "04");
    }

    @Override
    public void sendCommand05Value3() {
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
        DeviceManager.Companion.getInstance().sendRaw("04", "01", "17", "2");
    }

    @Override
    public void sendCommand16Value2() {
    }

    @Override
    public void sendCommand05Value4() {
    }

    @Override
    public void finishController(MutableLiveData<DeviceStatusManagerBean> liveData,
                  DeviceStatusManagerBean deviceStatusManagerBean,
                  Long params) {
        DeviceManager.Companion companion = DeviceManager.Companion;

        // The "02" command is issued before the bean is touched, so observers of the LiveData are
        // only notified after the send call has returned.
        companion.getInstance().sendRaw("04", "01", "02");
        // The device type is read from the singleton at call time, so the bean records whatever
        // type the manager holds at that moment.
        deviceStatusManagerBean.finishController(companion.getInstance().getDeviceType());
        // postValue hands the bean to the main thread for delivery, so this method does not itself
        // have to run on the main thread.
        liveData.postValue(deviceStatusManagerBean);
    }

    @Override
    public String getSubTypeCode() {
        return "01";
    }

    @Override
    public String getTypeCode() {
        return "04";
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
        DeviceManager.Companion.getInstance().sendRaw("04", "01", "17", "1");
    }

    @Override
    public void sendCommand05Value2() {
    }

    @Override
    public void sendCommand16Value1() {
    }

    @Override
    public void sendCommand03Value2() {
        DeviceManager.Companion.getInstance().sendRaw("04", "01", "03", "2");
    }

    @Override
    public void sendCommand03Value1() {
        DeviceManager.Companion.getInstance().sendRaw("04", "01", "03", "1");
    }


    public static final class Type01Holder {

        public Type01Holder() {
        }

        /**
         * The marker argument is ignored; this constructor just delegates to the no-argument one
         * so the static field can be built by passing null.
         */
        public Type01Holder(DefaultConstructorMarker marker) {
            this();
        }
    }
}
