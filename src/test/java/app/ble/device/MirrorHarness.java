package app.ble.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Looper;

import app.bluetooth.provision.AppContextHolder;
import app.bluetooth.provision.BleManager;
import app.bluetooth.provision.BleUuids;
import app.bluetooth.provision.DeviceRegistry;
import com.blankj.utilcode.util.Utils;
import com.solmezo.motion.base.BaseManagerActivity;
import com.solmezo.motion.util.device.DeviceManager;
import com.solmezo.motion.util.device.NormalDevice;

import java.util.function.BooleanSupplier;

import mirror.BleMirror;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/**
 * Binds the stand-in mirror the way the app does (ConnectNavigator's scan, BleConnectDevice's GATT
 * link and hand-shake), with Robolectric's Bluetooth shadows as the radio between them.
 */
public final class MirrorHarness {

    public static final String ADDRESS = "0C:61:CF:00:21:E1";

    /** The screen on top, which DeviceManager shows and hides its waiting dialog on. */
    public static class HostActivity extends BaseManagerActivity {
        @Override
        public void showWaiting(boolean show) {
        }

        @Override
        public void hideWaiting() {
        }

        @Override
        public void logoutUnauthorized() {
        }
    }

    private static BleMirror mirror;

    private MirrorHarness() {
    }

    public static BleMirror bind() {
        // what the app's start does before any screen (MyApplication, GetContent)
        Utils.init(RuntimeEnvironment.getApplication());
        AppContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication());
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        DeviceManager manager = DeviceManager.Companion.getInstance();
        // a mirror bound before is kept while the app's current device is its Bluetooth link
        if (mirror != null && manager.getDeviceType() == 0 && NormalDevice.Companion.getInstance().isConnected()) {
            return mirror;
        }
        mirror = new BleMirror("YUPP-MS-21E1", "MIRROR0001", BleUuids.serviceUuid, BleUuids.writeUuid,
                BleUuids.notifyUuid);
        // the devices an earlier test's radio found are gone with it
        DeviceRegistry.scanResults.clear();
        DeviceRegistry.connectedDevices.clear();

        ConnectNavigator.INSTANCE.openConnectPage(host, 0, true);
        appear(mirror);
        return mirror;
    }

    /**
     * The radio between the app and a mirror: its advertisement reaches each scan the app runs, and
     * the GATT link the app then opens reaches the mirror.
     */
    public static void appear(BleMirror mirror) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        DeviceManager manager = DeviceManager.Companion.getInstance();
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        // the radio: the advertisement reaches each active scan whose filters it passes
        ScanResult advertisement = mirror.advertise(device);
        BluetoothGatt before = BleManager.INSTANCE.getGatt();
        for (ShadowBluetoothLeScanner.ScanParams scan : shadowOf(adapter.getBluetoothLeScanner()).getActiveScans()) {
            if (scan.scanCallback() != null && scan.scanFilters().stream().anyMatch(f -> f.matches(advertisement))) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement);
            }
        }
        // the link the app opens (to this device, or to the one it found before under this address)
        waitFor(() -> BleManager.INSTANCE.getGatt() != null && BleManager.INSTANCE.getGatt() != before);
        BluetoothGatt gatt = BleManager.INSTANCE.getGatt();
        ShadowBluetoothGatt radio = shadowOf(gatt);
        radio.addDiscoverableService(mirror.getService());
        mirror.setNotifier(characteristic -> radio.getGattCallback().onCharacteristicChanged(gatt, characteristic));
        radio.notifyConnection(ADDRESS);
        waitFor(() -> BleManager.INSTANCE.isConnected() && manager.getDeviceType() == 0 && manager.isConnected());
    }

    public static void waitFor(BooleanSupplier condition) {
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
