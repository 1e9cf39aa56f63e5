package app.ble.device

import android.bluetooth.BluetoothAdapter
import android.util.Base64
import app.bluetooth.provision.WifiPayloadEncoder
import com.blankj.utilcode.util.SPUtils
import com.ixreno.bluetoothmanager.BleConnectDevice

/**
 * Frames for the mirror over Bluetooth LE: "F3", the command's codes, the hex of its value, "FF".
 */
object BleCommands {

    @JvmField
    val instance: BleCommands = this

    @JvmField
    val loginInstance: BleCommands = this

    fun getInstance(): BleCommands = this

    /**
     * The sub-codes of type "03" whose command "01" starts what the fake number names on the mirror.
     */
    @JvmField
    val commands: List<String> = listOf(
        "02", "03", "04", "05", "06", "07", "08", "09", "0A", "0B", "0C", "0D", "0F", "10", "11", "12",
        "13", "16", "17", "18"
    )

    /**
     * Set when something was just started on the mirror; cleared once its screen prompt was shown.
     */
    var isEnabled = false
        @JvmName("getEnabled") get
        @JvmName("enable") set

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    fun isBluetoothEnabled(): Boolean = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true

    fun isDeviceConnected(): Boolean = BleConnectDevice.getInstance().isLinked()

    fun saveConnectDeviceId(deviceId: String) {
        SPUtils.getInstance("sp_bluetooth_manager_1_0_0").put("sp_key_connect_device_id", deviceId)
    }

    fun getConnectDeviceId(): String? =
        SPUtils.getInstance("sp_bluetooth_manager_1_0_0").getString("sp_key_connect_device_id", null)

    /**
     * prefix + value + "FF"; the value goes as the hex of its characters unless encode is false.
     */
    @JvmOverloads
    fun buildCommand(prefix: String, value: String, encode: Boolean = true): String =
        prefix + (if (encode) WifiPayloadEncoder.stringToHex(value) else value) + "FF"

    /**
     * Queues a whole frame. False when no mirror is linked.
     */
    fun sendCommand(command: String): Boolean {
        if (!isDeviceConnected()) return false
        BleConnectDevice.getInstance().sendCommands(command)
        return true
    }

    fun sendCommandList(commands: List<String>) {
        BleConnectDevice.getInstance().sendCommands(commands.filter { it.isNotEmpty() })
    }

    /**
     * Type, sub-code and command, then the values: one frame, as DeviceManager.sendRaw gets them.
     */
    fun sendCommands(vararg parts: String) {
        val codes = parts.take(3).joinToString("")
        sendCommand(buildCommand("F3$codes", parts.drop(3).joinToString("")))
    }

    fun stringToHex(value: String): String = WifiPayloadEncoder.stringToHex(value)

    fun hexToString(hex: String): String = WifiPayloadEncoder.hexToString(hex)

    fun parseHex(hex: String): Int = Integer.parseInt(hex, 16)

    fun decodeBase64(value: String): String = String(Base64.decode(value, Base64.NO_WRAP), Charsets.UTF_8)
}
