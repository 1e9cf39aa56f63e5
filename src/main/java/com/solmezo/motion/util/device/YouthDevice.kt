/*
 * Drives a device over a socket link from SocketConnectManager behind the BleDevice interface, as
 * one lazily built shared instance. Outgoing commands are framed between F3 and FF.
 * WifiPayloadEncoder.insertShortLength adds a length, and the result is sent on the socket.
 * setDeviceName is the common send path that sendCommandList also uses. Name, id and last message
 * are plain fields that callers fill through the setters, and the getters just return them.
 */
package com.solmezo.motion.util.device

import app.bluetooth.provision.WifiPayloadEncoder
import app.util.StringFormatUtils
import app.ble.device.BleDevice
import com.solmezo.motion.entity.DeviceConnectMessageBean
import com.evvero.wifisocket.connect.SocketConnectManager

class YouthDevice : BleDevice {

    private var deviceName = ""
    private var macAddress = ""
    private var lastMessage: String? = ""

    companion object {
        private val socketDevice by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            YouthDevice()
        }

        fun getInstance(): YouthDevice {
            return socketDevice
        }
    }

    override fun disconnect() {
        SocketConnectManager.getManager().disconnect()
    }

    override fun sendCommandList(commands: List<String>) {
        // Empty commands are dropped, and each other one, e.g. "0102", becomes "F30102FF" before
        // it is sent.
        commands.filter { it.isNotEmpty() }.map { "F3${it}FF" }.forEach {
            setDeviceName(it)
        }
    }

    override fun getMacAddress(): String? {
        return lastMessage
    }

    override fun sendRaw(vararg commands: String) {
        // The first three parts are appended as given and later ones are hex encoded. So
        // ("01","02","03","ab") gives F3010203, then the encoding of "ab", then FF.
        val cmd = StringBuilder("F3")
        commands.forEachIndexed { index, it ->
            // 从第4个参数起需要编码
            if (index >= 3) {
                cmd.append(StringFormatUtils.hexEncode(it))
            } else {
                cmd.append(it)
            }
        }
        val source = cmd.append("FF").toString()
        val payload = WifiPayloadEncoder.insertShortLength(source)
        SocketConnectManager.getManager().sendMessage(payload)
    }

    override fun setConnectInfo(deviceMessageBean: DeviceConnectMessageBean) {
        deviceMessageBean.youthConnectMessageBean?.let {
            SocketConnectManager.getManager().connect(it.ip, it.port)
        }
    }

    override fun getDeviceName(): String {
        return deviceName
    }

    override fun setDeviceName(message: String) {
        val payload = WifiPayloadEncoder.insertShortLength(message)
        SocketConnectManager.getManager().sendMessage(payload)
    }

    override fun getDeviceId(): String {
        return macAddress
    }

    override fun isConnected(): Boolean {
        // Reports connected when DeviceManager's device type is 1, not from the socket's own
        // state.
        return DeviceManager.getInstance().getDeviceType() == 1
    }

    fun storeDeviceName(deviceName: String) {
        this.deviceName = deviceName
    }

    fun setMacAddress(macAddress: String) {
        this.macAddress = macAddress
    }

    fun setLastMessage(message: String?) {
        this.lastMessage = message
    }

}
