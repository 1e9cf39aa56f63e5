/*
 * Holds the state of one Bluetooth provisioning link as a singleton: the chosen device's name and
 * address, an AES-encrypted copy of that address, the GATT handle and a connection flag. setDevice
 * fills in the device, while setGatt and setConnected track the link, and disconnect clears the
 * device and flag and then closes the GATT. updateModel looks up a model in DeviceRegistry's
 * pending entries, using the device name as the id. writeMessage needs setGatt to have run first;
 * without a GATT it returns false.
 */
package app.bluetooth.provision

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log
import app.bluetooth.util.AesEncryptor

object BleManager {

    fun isBluetoothEnabled(): Boolean {
        val bluetoothAdapter =
            BluetoothAdapter.getDefaultAdapter()
       // The default adapter is null on hardware without Bluetooth, so the null-safe comparison
       // returns false there.
       return bluetoothAdapter?.isEnabled == true

    }

    //用于页面判断绑定那个svg
    var model: String? = null
        private set

    //配网设备的名字
    var name: String? = null
        private set

    //配网过程中被绑定的设备
    var address: String? = null
        private set

    //加密后被绑定的设备
    var encodedAddress: String? = null
        private set

    //用于正常配网过程中蓝牙配网口令传递
    private var gatt: BluetoothGatt? = null

    private var connected = false

    /**
     * Returns the deviceName of the first pending entry whose id matches, or a fixed default model
     * string when nothing matches.
     */
    fun findModel(deviceId:String?):String{
        for (item in DeviceRegistry.getPendingEntries()) {
            if (deviceId == item.deviceId) {
                return item.deviceName
            }

        }
        return "YUPP-MS-21E1"

    }
    fun updateModel(){
        // The stored device name, not the address, is used as the lookup id.
        this.model = findModel(name)
    }

    fun isConnected(): Boolean {
        val enabled = isBluetoothEnabled()
        // Turning the adapter off also clears the flag, so it stays false after Bluetooth is
        // re-enabled until setConnected(true) is called.
        if (!enabled){
            this.connected = false

        }
        return this.connected
    }

    fun getGatt(): BluetoothGatt? {
        return gatt
    }

    fun setGatt(gatt: BluetoothGatt) {

        this.gatt = gatt
    }

    fun setConnected(connected: Boolean) {
        this.connected = connected

    }
    //修改设备分类名
    fun setModelName(deviceId: String, modelName: String) {
        // Unlike findModel, this keeps looping and renames every entry with a matching id.
        for (item in DeviceRegistry.getPendingEntries()) {
            if (deviceId == item.deviceId) {
                item.deviceName = modelName
            }
        }

    }

    @JvmStatic
    fun setDevice(name: String?, address: String?) {
        this.name = name
        this.address = address
        // The encrypted copy is rebuilt on each call and becomes null together with the address.
        this.encodedAddress = address?.let { AesEncryptor.encrypt(it) }
    }

    fun disconnect() {

        setConnected(false)
        setDevice(null,null)
        // The gatt field still holds the closed handle afterwards until setGatt replaces it.
        gatt?.disconnect()
        gatt?.close()

    }

    fun refreshGatt(gatt: BluetoothGatt?): Boolean {
        if (gatt==null){
            return false
        }
        return try {
            // Calls the non-public refresh method through reflection; a missing method or any
            // thrown exception gives false.
            val method = gatt.javaClass.getMethod("refresh")
            method?.invoke(gatt) as Boolean
        } catch (e: Exception) {

            false

        }

    }



    fun writeMessage(msg: String): Boolean {

        try {

            gatt?.apply {
                 // The framed string is passed to hexToBytes as bytes, and that result becomes the
                 // characteristic value.
                 val encodeStr = WifiPayloadEncoder.insertByteLength(msg)
                Log.e("==777777777777700==", "payload length: ${encodeStr.length}")
                val characteristic: BluetoothGattCharacteristic? =
                    this?.getService(BleUuids.serviceUuid)
                        ?.getCharacteristic(BleUuids.writeUuid)
                characteristic?.setValue(WifiPayloadEncoder.hexToBytes(encodeStr.toByteArray()))
                characteristic?.let {
                    // The result only says whether the write was started. A missing service, a
                    // missing characteristic or an exception all lead to false.
                    return writeCharacteristic(it)
                }
            }

        }catch (e: Exception){

        }

        return false
    }


}
