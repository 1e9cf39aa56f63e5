/*
 * A single shared BleDevice whose link state and identity values all come from the
 * BleConnectDevice instance, while outgoing commands are passed to BleCommands. isConnected reads
 * the link flag. disconnect and setConnectInfo check that flag first, so a connect is only
 * requested when no link is already up.
 */
package com.solmezo.motion.util.device

import android.bluetooth.BluetoothAdapter
import app.ble.device.BleCommands
import app.ble.device.BleDevice
import com.ixreno.bluetoothmanager.BleConnectDevice
import com.solmezo.motion.entity.DeviceConnectMessageBean

class NormalDevice private constructor() : BleDevice {
    companion object{
        private val bluetoothDevice by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NormalDevice() }
        fun getInstance(): NormalDevice = bluetoothDevice
    }

    override fun disconnect() {
        if (isConnected()) {
            BleConnectDevice.getInstance().disconnectDevice()
        }
    }

    override fun sendCommandList(commands: List<String>) {
        BleCommands.sendCommandList(commands)
    }

    /**
     * Returns the linked name reported by BleConnectDevice, not a separately stored value.
     */
    override fun getMacAddress(): String {
        return BleConnectDevice.getInstance().getLinkedName()
    }

    override fun sendRaw(vararg commands: String) {
        BleCommands.sendCommands(*commands)
    }

    override fun setConnectInfo(deviceMessageBean: DeviceConnectMessageBean) {
        // Returns quietly, raising no error, when the phone has no Bluetooth adapter or it is
        // switched off.
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return
        if (!adapter.isEnabled) return
        if (isConnected()) return
        // Without a normal connect message nothing is connected.
        deviceMessageBean.normalConnectMessageBean?.let {
            BleConnectDevice.getInstance().connectTo(it.deviceId)
        }
    }

    override fun getDeviceName(): String {
        return BleConnectDevice.getInstance().getLinkedKey()
    }

    override fun setDeviceName(message: String) {
        BleCommands.sendCommand(message)
    }

    override fun getDeviceId(): String {
        return BleConnectDevice.getInstance().getLinkedAddress()
    }

    override fun isConnected(): Boolean {
        return BleConnectDevice.getInstance().isLinked()
    }
}
