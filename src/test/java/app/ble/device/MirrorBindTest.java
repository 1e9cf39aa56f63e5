package app.ble.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Looper;

import app.bluetooth.provision.AppContextHolder;
import app.bluetooth.provision.BleUuids;
import com.solmezo.motion.base.BaseManagerActivity;
import com.solmezo.motion.util.device.DeviceManager;
import com.solmezo.motion.util.homeDeviceController.DeviceControllerFactory;
import com.solmezo.motion.util.homeDeviceController.strategy.UserLeagueStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import mirror.BleMirror;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;
import shared.motion.app.util.mirror.command.CourseCommand;

/**
 * The app finds the stand-in mirror over Bluetooth LE, binds it, and its commands reach it as the
 * frames the command classes build (J36, J8, J13, J15).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MirrorBindTest {

    private static final String ADDRESS = "0C:61:CF:00:21:E1";

    /** The screen on top, which DeviceManager shows and hides its waiting dialog on. */
    public static class HostActivity extends BaseManagerActivity {
        @Override
        public void showWaiting(boolean show) {
        }

        @Override
        public void hideWaiting() {
        }

        @Override
        public void logout4() {
        }
    }

    private static BleMirror mirror;
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private HostActivity host;

    @Before
    public void bindMirror() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.getInstance().setContext(app);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        DeviceManager manager = DeviceManager.Companion.getInstance();
        manager.addDeviceMessageListener(received::add);
        if (mirror != null && manager.isConnected()) {
            return;
        }
        mirror = new BleMirror("YUPP-MS-21E1", "MIRROR0001", BleUuids.serviceUuid, BleUuids.writeUuid,
                BleUuids.notifyUuid);
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);

        ConnectNavigator.INSTANCE.openConnectPage(host, 0, true);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(mirror.advertise(device));
        waitFor(() -> !shadowOf(device).getBluetoothGatts().isEmpty());

        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        ShadowBluetoothGatt radio = shadowOf(gatt);
        radio.addDiscoverableService(mirror.getService());
        mirror.setNotifier(characteristic -> radio.getGattCallback().onCharacteristicChanged(gatt, characteristic));
        radio.notifyConnection(ADDRESS);
        waitFor(() -> manager.getDeviceType() == 0);
    }

    @Test
    public void findsAndBindsTheMirror() {
        assertTrue(DeviceManager.Companion.getInstance().isConnected());
        assertTrue(mirror.frames.contains("F3030101FF"));
        assertTrue(mirror.frames.contains("F3030102FF"));
        // the id the mirror answered "01","01" with, as BleManager keeps it
        assertEquals("4D4952524F5230303031", DeviceManager.Companion.getInstance().getDeviceId());
    }

    @Test
    public void courseFakeIdReachesTheMirrorAsItsCommandFrame() {
        CourseCommand.INSTANCE.send("F123");
        // "F3", 8 bytes, type 03, sub-code 03, command 01, the hex of "F123", "FF"
        waitFor(() -> mirror.frames.contains("F30803030146313233FF"));
        waitFor(() -> received.contains("f40503030131ff"));
    }

    @Test
    public void scheduledClassFakeNumberReachesTheMirror() {
        UserLeagueStrategy.Companion.sendFakeNumber("77");
        // type 03, sub-code 08, command 08, the hex of "77"
        waitFor(() -> mirror.frames.contains("F3060308083737FF"));
    }

    @Test
    public void controlCommandReachesTheMirror() {
        // task type 14: a user's private class; its sensor switch is command 14, value "1"
        DeviceControllerFactory.Companion.getInstance().getController(14, null).enableSensor();
        waitFor(() -> mirror.frames.contains("F305030714" + "31FF"));
        waitFor(() -> received.contains("f40503071431ff"));
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
