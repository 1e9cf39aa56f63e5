package app.ble.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.os.ParcelUuid
import app.bluetooth.model.DeviceInfo
import app.bluetooth.provision.BleUuids
import app.bluetooth.provision.DeviceRegistry
import app.ble.device.response.ResponseHandler
import com.solmezo.motion.entity.DeviceConnectMessageBean
import com.solmezo.motion.entity.NormalConnectMessageBean
import com.solmezo.motion.util.device.DeviceManager

/**
 * Gets a mirror connected before a screen sends it something, and opens the page that finds one.
 */
object ConnectNavigator {

    @JvmField
    val instance: ConnectNavigator = this

    // The pages, by name: the device layer does not build on the screens.
    private const val YOUTH_SCAN_PAGE = "com.solmezo.motion.mvvm.ui.activity.deviceController.YouthScanActivity"
    private const val DEVICE_PAGE = "com.solmezo.motion.ui.device.DeviceManagerActivity"

    // The scan still looking for a mirror: it ends at its first result, when the page is opened
    // again (a new scan takes its place) or when the device page is closed for good.
    private var mirrorScan: ScanCallback? = null

    /**
     * Runs callback once the mirror is connected: at once when it is, or when there is no mirror
     * to reconnect; otherwise after one attempt to reconnect the last mirror ended, either way.
     * Callers check the connection again inside it. fromSmartVideo and scene name the asking
     * screen.
     */
    @JvmOverloads
    fun connectIfNeeded(fromSmartVideo: Int, scene: Int, callback: Runnable? = null) {
        val manager = DeviceManager.getInstance()
        val last = manager.loadLastConnectMessage()
        if (manager.isConnected() || last == null ||
            (last.connectType == 0 && !BleCommands.isBluetoothEnabled())
        ) {
            callback?.run()
            return
        }
        manager.addDeviceInterceptorTask(object : ResponseHandler {
            override fun handleResult(connectType: Int, success: Boolean): Boolean {
                callback?.run()
                return true
            }
        })
        manager.connectLastDevice()
    }

    /**
     * Connects the last mirror again (reConnect or isOta: even when one is connected now);
     * preferredMac names the Bluetooth mirror to connect instead.
     */
    fun connectToLastDevice(
        context: Context,
        reConnect: Boolean = false,
        isOta: Boolean = false,
        preferredMac: String? = null
    ) {
        val manager = DeviceManager.getInstance()
        if (manager.isConnected() && !reConnect && !isOta) return
        if (preferredMac != null) {
            manager.setConnectInfo(
                DeviceConnectMessageBean.DeviceConnectBuilder().buildConnectType(0)
                    .buildNormalConnectMessage(NormalConnectMessageBean(preferredMac)).build()
            )
        } else if (manager.loadLastConnectMessage() != null) {
            manager.connectLastDevice()
        } else {
            openConnectPage(context)
        }
    }

    /**
     * Type 1 (youth model): the LAN scan page. Type 0: looks for mirrors over Bluetooth LE, connects
     * the first found, and shows the device page (firstConnect: on the first binding).
     */
    @JvmOverloads
    fun openConnectPage(context: Context, connectType: Int = 0, firstConnect: Boolean = false) {
        DeviceManager.getInstance().setPendingConnectType(connectType)
        if (connectType == 1) {
            context.startActivity(Intent().setClassName(context, YOUTH_SCAN_PAGE).putExtra("first_connect", firstConnect))
            return
        }
        scanMirror()
        if (context.javaClass.name != DEVICE_PAGE) {
            context.startActivity(Intent().setClassName(context, DEVICE_PAGE).putExtra("firstConnectionDevice", firstConnect))
        }
    }

    fun stopMirrorScan() {
        mirrorScan?.let { BluetoothAdapter.getDefaultAdapter()?.takeIf { it.isEnabled }?.bluetoothLeScanner?.stopScan(it) }
        mirrorScan = null
    }

    private fun scanMirror() {
        stopMirrorScan()
        val scanner = BluetoothAdapter.getDefaultAdapter()?.takeIf { it.isEnabled }?.bluetoothLeScanner ?: return
        val filter = ScanFilter.Builder().setServiceUuid(ParcelUuid(BleUuids.serviceUuid)).build()
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        mirrorScan = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                scanner.stopScan(this)
                mirrorScan = null
                val device = result.device
                if (DeviceRegistry.scanResults.none { it.address == device.address }) {
                    DeviceRegistry.scanResults.add(DeviceInfo(device))
                }
                DeviceManager.getInstance().setConnectInfo(
                    DeviceConnectMessageBean.DeviceConnectBuilder().buildConnectType(0)
                        .buildNormalConnectMessage(NormalConnectMessageBean(device.address)).build()
                )
            }
        }
        scanner.startScan(listOf(filter), settings, mirrorScan)
    }
}
