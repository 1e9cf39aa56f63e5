/*
 * Sends raw frames for group "03", device "13" through the shared DeviceManager; the instance
 * methods read both codes from getGroupCode and getDeviceCode. sendTypeA sends "04", sendTypeB
 * sends "22" and refreshStatus sends "02", none of them with a value. The Companion's sendFakeId
 * sends "01" with a value from the caller and is reached through the Companion field, since the
 * class has no static forwarder.
 */
package app.device.command;

import androidx.lifecycle.MutableLiveData;

import app.ble.chain.DeviceCommandBase;
import app.util.LogUtils;
import com.solmezo.motion.entity.device.DeviceStatusManagerBean;
import com.solmezo.motion.util.device.DeviceManager;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeviceCommand13 extends DeviceCommandBase {

    public static final Companion Companion = new Companion(null);

    @Override
    public void sendTypeB() {
        DeviceManager.Companion.getInstance().sendRaw(getGroupCode(), getDeviceCode(), "22");
    }


    @Override
    public void refreshStatus(MutableLiveData<DeviceStatusManagerBean> liveData, DeviceStatusManagerBean deviceStatusManagerBean, Long lastTime) {
        DeviceManager.Companion.getInstance().sendRaw(getGroupCode(), getDeviceCode(), "02");
        // finishController gets the manager's device type before the bean is posted, so observers
        // see the updated bean.
        deviceStatusManagerBean.finishController(DeviceManager.Companion.getInstance().getDeviceType());
        liveData.postValue(deviceStatusManagerBean);
    }


    @Override
    public void sendTypeA() {
        DeviceManager.Companion.getInstance().sendRaw(getGroupCode(), getDeviceCode(), "04");
    }

    @Override
    public String getGroupCode() {
        return "03";
    }

    @Override
    public String getDeviceCode() {
        return "13";
    }

    public static final class Companion {

        public Companion() {
        }

        public final void sendFakeId(String fakeId) {
            // Without an instance there are no getters to call, so "03" and "13" are literals that
            // must match them. The id is logged at error level, then sent unchecked after command
            // "01".
            LogUtils.INSTANCE.logError("fakeId" + fakeId);
            DeviceManager.Companion.getInstance().sendRaw("03", "13", "01", fakeId);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
