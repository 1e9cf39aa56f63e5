/*
 * Runs one BLE GATT session with a provisioning device and sends it commands one at a time.
 * connectDevice finds a BluetoothDevice in DeviceRegistry, opens GATT with a callback built for
 * that device, and starts a 10-second failure timer. The callback discovers services, turns on
 * notifications for the characteristic matching BleUuids.writeUuid, and queues two handshake
 * commands once the descriptor write succeeds. Incoming notifications are sorted by regex into an
 * id reply, a ready reply, or data frames for MessageCallbacks. Outgoing strings pass through
 * messageQueue, which startProcess and processDeviceMessage drain; the processing flag allows only
 * one drain loop at a time.
 */
package com.ixreno.bluetoothmanager

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.CountDownTimer
import android.util.Log
import app.bluetooth.provision.AppContextHolder
import app.bluetooth.provision.BleManager
import app.bluetooth.provision.BleUuids
import app.bluetooth.provision.DeviceRegistry
import app.bluetooth.provision.RegexPatterns
import app.bluetooth.provision.WifiPayloadEncoder
import app.bluetooth.callback.ConnectionCallbacks
import app.bluetooth.callback.MessageCallbacks
import app.bluetooth.model.CommandFrame
import app.bluetooth.model.DeviceHistoryList
import app.bluetooth.model.DeviceInfo
import app.bluetooth.model.DeviceNameEntry
import app.bluetooth.util.BluetoothDeviceStore
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 类文件描述：设备内容控制类
 *
 */
class BleConnectDevice {
    /**
     * Frames waiting to be written. Producers add to it under the class lock, and startProcess
     * polls one frame per step.
     */
    private var messageQueue: ConcurrentLinkedQueue<CommandFrame> = ConcurrentLinkedQueue()
    /**
     * Holds the getDeviceKey value of the device that last sent an id reply. It starts as the
     * literal string "null" and is what disconnectDevice reports.
     */
    private var connectedDeviceId = "null"
    /**
     * Command of a frame whose header has been written and is waiting for the 2-second
     * countDownTimer. handleTimeout sends it and then clears it.
     */
    private var pendingCommand: String? = null
    /**
     * Launches without an explicit dispatcher run on the main thread. startProcess moves work to
     * Dispatchers.Default instead.
     */
    private var scope = MainScope()
    /**
     * True while a drain loop is active. Because it is set and cleared only under the class lock,
     * extra sendCommands calls just enqueue while a loop runs.
     */
    @Volatile
    private var processing = false
    /**
     * Uses BleManager.name while connected, and otherwise the address of the first registry
     * device. Both branches fall back to the string "null".
     */
    private fun resolveDeviceId(): String {
        return if (BleManager.isConnected()) {
            BleManager.name ?: "null"
        } else {
            DeviceRegistry.getConnectedDevices().firstOrNull()?.address ?: "null"
        }
    }

    companion object {
        /**
         * Lives in the companion, so it outlasts any one instance. getInstance resets it so that a
         * new instance registers its own receiver.
         */
        private var isRegistered = false

        @Volatile
        private var instance: BleConnectDevice? = null

        /**
         * Listeners for connection events, shared by every instance. addConnectCallback keeps the
         * entries unique.
         */
        private val connectCallbacks: MutableList<ConnectionCallbacks> = ArrayList()

        /**
         * A CopyOnWriteArrayList, so each forEach walks a snapshot, and listeners may be added or
         * removed during dispatch.
         */
        private val dispatcherCallbacks: MutableList<MessageCallbacks> = CopyOnWriteArrayList()

        /**
         * Checks and creates under the class lock, so only one instance exists. Creating it clears
         * isRegistered before the new receiver is registered.
         */
        fun getInstance(): BleConnectDevice {
            synchronized(BleConnectDevice::class) {
                if (instance == null) {
                    isRegistered = false
                    instance = BleConnectDevice()
                }
                return instance!!
            }
        }
    }

    /**
     * Listens only for adapter state changes, at SYSTEM_HIGH_PRIORITY.
     */
    private val intentFilter: IntentFilter by lazy {
        IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            priority = IntentFilter.SYSTEM_HIGH_PRIORITY
        }
    }


    /**
     * A new callback is built for each connection attempt and captures device, so every event can
     * be reported under getDeviceKey(device).
     */
    private fun getBluetoothGattCallback(device: BluetoothDevice): BluetoothGattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            super.onConnectionStateChange(gatt, status, newState)
            // Service discovery starts only after a connect that reports GATT_SUCCESS.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                gatt?.discoverServices()
            } else if ((status == 133 || status == 19 || status == 8 || status == 0) && newState == BluetoothProfile.STATE_DISCONNECTED) {
                BleManager.refreshGatt(gatt)
                BleManager.disconnect()
                scope.launch {
                    connectCallbacks.forEach { callback ->
                        callback.dispatchDeviceConnected(getDeviceKey(device))
                    }
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS && gatt != null) {
                // Checks every characteristic of every service. Each one whose uuid equals
                // writeUuid gets notifications turned on through BleManager's GATT, not through
                // the gatt argument.
                for (gattService in gatt.services) {
                    for (characteristic in gattService.characteristics) {
                        if (BleUuids.writeUuid == characteristic.uuid) {
                            BleManager.getGatt()?.setCharacteristicNotification(characteristic, true)
                            val descriptor =
                                characteristic.getDescriptor(BleUuids.notifyUuid)
                            descriptor.value =
                                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                            // Writing ENABLE_NOTIFICATION_VALUE to the notifyUuid descriptor
                            // triggers onDescriptorWrite, and that callback starts the handshake.
                            BleManager.getGatt()?.writeDescriptor(descriptor)
                            BleManager.getGatt()?.readCharacteristic(characteristic)
                        }
                    }
                }
            }
        }

        override fun onDescriptorWrite(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor?,
            status: Int
        ) {
            super.onDescriptorWrite(gatt, descriptor, status)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Blocks the callback thread for 300 ms before queuing the two handshake strings.
                // Both go through messageQueue, so they are written in order, one after the other.
                Thread.sleep(300)
                sendCommands(
                    "F1D1FF",
                    "F30101FF"
                )
            }
        }

        //数据获取
        override fun onCharacteristicChanged(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?
        ) {
            if (characteristic != null) {
                if (BleUuids.writeUuid == characteristic.uuid) {
                    // Only notifications from the writeUuid characteristic reach this point. Their
                    // bytes become a hex string, and a null result skips all handling.
                    val encodedData: String? = WifiPayloadEncoder.bytesToHex(characteristic.value)
                    encodedData?.let { encoded ->
                        if (RegexPatterns.ssidRegex.containsMatchIn(encoded) || RegexPatterns.passwordRegex.containsMatchIn(encoded)) {
                            val deviceId = stripHeader(encoded)
                            BleManager.setDevice(getDeviceKey(device), deviceId)
                            connectedDeviceId = getDeviceKey(device)
                            sendCommands(
                                "F1D5FF",
                                "F30102FF"
                            )
                            // After the id reply, listeners get dispatchDeviceLost with the device
                            // key on the main thread.
                            scope.launch {
                                connectCallbacks.forEach { callback ->
                                    callback.dispatchDeviceLost(getDeviceKey(device))
                                }
                            }
                        } else if (RegexPatterns.hexRegex.containsMatchIn(encoded) || RegexPatterns.macRegex.containsMatchIn(
                                encoded
                            )
                        ) {
                            // A match on the hex or mac regex marks the ready reply.
                            // saveDeviceRecord queues its own two commands before the profile
                            // payload built below.
                            saveDeviceRecord(getDeviceKey(device), device)
                            // Joins name, image and id from the "sp_base_info" preferences with
                            // "/_/". For example, "a", "b" and "c" give "a/_/b/_/c", which is then
                            // base64-hex encoded and wrapped between the prefix and "FF".
                            val sendData = StringBuffer().apply {
                                append(SPUtils.getInstance("sp_base_info").getString("sp_key_name"))
                                append("/_/")
                                append(SPUtils.getInstance("sp_base_info").getString("sp_key_image"))
                                append("/_/")
                                append(SPUtils.getInstance("sp_base_info").getString("sp_key_id"))
                            }
                            sendCommands("F302050F" + WifiPayloadEncoder.encodeBase64Hex(sendData) + "FF")
                            scope.launch {
                                // Cancelling countTimer here stops the 10-second timer from later
                                // reporting a failure for a link that is now ready.
                                countTimer.cancel()
                                connectCallbacks.forEach { callback ->
                                    callback.dispatchDeviceReady(getDeviceKey(device))
                                    callback.dispatchConnected()
                                }
                            }
                            // setConnected runs at once, while the listener calls above are only
                            // posted to the main thread.
                            BleManager.setConnected(true)
                        } else {
                            // Any other payload is lowercased and split into frames by
                            // handleIncoming on the main thread.
                            scope.launch {
                                handleIncoming(encoded.lowercase(Locale.ROOT))
                            }
                        }
                    }

                }
            }
        }
    }


    /**
     * One-shot 2-second timer. processDeviceMessage starts it after writing a header, and when it
     * finishes it sends the stashed command.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(2000, 2000) {
        override fun onTick(millisUntilFinished: Long) {
            //倒计时的过程中，会一直重复调用此方法
        }

        override fun onFinish() {
            // 倒计时完成时执行的操作
            handleTimeout()
        }
    }

    /**
     * One-shot 10-second timer started by every connectDevice call. If it finishes while
     * BleManager is still not connected, it disconnects and sends the failure text to listeners.
     */
    private val countTimer: CountDownTimer = object : CountDownTimer(10000, 10000) {
        override fun onTick(millisUntilFinished: Long) {
            //倒计时的过程中，会一直重复调用此方法
        }

        override fun onFinish() {
            // 倒计时完成时执行的操作
            if (!BleManager.isConnected()) {
                BleManager.disconnect()
                scope.launch(Dispatchers.Main) {
                    connectCallbacks.forEach {
                        it.dispatchDisconnectMessage("连接失败，请尝试重新连接")
                    }
                }
            }
        }
    }

    /**
     * Only STATE_OFF is acted on. Each listener gets dispatchDisconnectMessage(null) and then
     * dispatchDeviceConnected with resolveDeviceId, which is evaluated at dispatch time.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    val state = intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
                    when (state) {
                        BluetoothAdapter.STATE_OFF -> {
                            scope.launch {
                                connectCallbacks.forEach { callback ->
                                    callback.dispatchDisconnectMessage(null)
                                    callback.dispatchDeviceConnected(resolveDeviceId())
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * These accessors read BleManager fields and turn null into "". getLinkedName returns
     * encodedAddress, getLinkedAddress returns address, and getLinkedKey returns model.
     */
    fun getLinkedName(): String {
        return BleManager.encodedAddress ?: ""
    }

    fun getLinkedAddress(): String {
        return BleManager.address ?: ""
    }

    fun getLinkedKey(): String {
        return BleManager.model ?: ""
    }

    fun isLinked(): Boolean {
        return BleManager.isConnected()
    }

    /**
     * The key is the decimal string of the device object's hashCode. It is not the MAC address,
     * which connectDevice and the registry use.
     */
    private fun getDeviceKey(device: BluetoothDevice): String {
        return device.hashCode().toString()
    }

    private fun removeConnectCallbacks(callback: ConnectionCallbacks) {
        connectCallbacks.remove(callback)
    }

    /**
     * 数据回调处理
     */
    private fun dispatchData(data: String) {
        // Logs every frame at error level before listeners see it.
        Log.e("==777777777777701==", data)
        // Each MessageCallbacks gets dispatchStop, the data, and then dispatchStart, in that
        // order, one listener at a time.
        dispatcherCallbacks.forEach {
            it.dispatchStop()
            it.dispatchMessage(data)
            it.dispatchStart()
        }
    }

    private fun stripHeader(data: String): String {
        // Drops a 6-character prefix when the password regex matches, otherwise 8, and always
        // drops the last 2 characters. For example, a 20-character id reply without a password
        // match gives substring(8, 18), which is 10 characters.
        val headerLength = if (RegexPatterns.passwordRegex.containsMatchIn(data)) 6 else 8
        return data.substring(headerLength, data.length - 2)
    }


    private suspend fun processDeviceMessage(frame: CommandFrame?) {
        // Waits 50 ms before each frame. A framed message writes its header, stashes its command
        // and starts the 2-second timer, and the loop resumes only when handleTimeout sends that
        // command. A frame without a header writes its command with processNext, which polls the
        // next frame.
        delay(50)
        if (frame?.header != null) {
            pendingCommand = frame.command
            sendToDispatchers(frame.header!!, false)
            countDownTimer.start()
        } else {
            frame?.command?.let { command ->
                sendToDispatchers(command, true, true)
            }
        }
    }

    /**
     * Duplicates, judged by equals, are ignored.
     */
    fun addConnectCallback(connectDeviceCallBack: ConnectionCallbacks) {
        if (!connectCallbacks.contains(connectDeviceCallBack)) {
            connectCallbacks.add(connectDeviceCallBack)
        }
    }

    fun registerReceiver() {
        // Registers on the application context at most once while isRegistered stays true.
        if (isRegistered) return
        AppContextHolder.getInstance().getContext().registerReceiver(receiver, intentFilter)
        isRegistered = true
    }

    /**
     * Adding a message listener also makes sure the adapter-state receiver is registered.
     */
    fun addDispatcherCallback(dispatcherMessageCallBack: MessageCallbacks) {
        if (!dispatcherCallbacks.contains(dispatcherMessageCallBack)) {
            dispatcherCallbacks.add(dispatcherMessageCallBack)
        }
        registerReceiver()
    }

    fun removeCallback(connectDeviceCallBack: ConnectionCallbacks) {
        removeConnectCallbacks(connectDeviceCallBack)
    }

    private fun handleTimeout() {
        // Sends the stashed command with processNext so the queue resumes. Clearing it afterwards
        // stops a later timeout from resending it.
        pendingCommand?.let {
            sendToDispatchers(it, true, true)
        }
        pendingCommand = null
    }

    private fun sendToDispatchers(command: String, isRetrying: Boolean, processNext: Boolean = false) {
        // Around the write, each listener gets dispatchReconnected first, then dispatchWarning or
        // dispatchFailure("发送失败") depending on writeMessage's result, and dispatchConnected last,
        // all with isRetrying.
        dispatcherCallbacks.forEach {
            it.dispatchReconnected(isRetrying)
        }
        if (BleManager.writeMessage(command)) {
            dispatcherCallbacks.forEach {
                it.dispatchWarning(isRetrying)
            }
        } else {
            dispatcherCallbacks.forEach {
                it.dispatchFailure(isRetrying, "发送失败")
            }
        }
        dispatcherCallbacks.forEach {
            it.dispatchConnected(isRetrying)
        }
        if (processNext) {
            startProcess()
        }
    }

    fun sendCommands(message: List<String>) {
        // Enqueues every string before checking the flag. A running loop will pick them up, and
        // otherwise this call starts the loop; order within one call is kept.
        message.forEach { enqueue(messageQueue, CommandFrame(it, false)) }
        synchronized(BleConnectDevice::class) {
            if (processing) return
            processing = true
        }
        startProcess()
    }

    fun sendCommands(vararg message: String) {
        sendCommands(message.asList())
    }

    private fun <T> enqueue(queue: ConcurrentLinkedQueue<T>, item: T) {
        // Adding under the same lock that startProcess uses to poll and clear processing means a
        // new item is either polled by the running loop or finds processing false and starts a new
        // one.
        synchronized(BleConnectDevice::class) {
            queue.add(item)
        }
    }

    private fun startProcess() {
        // Each call polls at most one frame on Dispatchers.Default. An empty queue ends the loop
        // by clearing processing inside the lock.
        scope.launch(Dispatchers.Default) {
            val next = synchronized(BleConnectDevice::class) {
                messageQueue.poll().also { if (it == null) processing = false }
            }
            if (next != null) {
                processDeviceMessage(next)
            }
        }
    }

    private fun handleIncoming(data: String) {
        try {
            val start = 0
            val end = 2
            // Characters 2–3 hold the payload length in hex, and a frame is 2 + 2·length + 2
            // characters long. For example, "aa03010203" has length 3, so its total is 10 and it
            // is dispatched whole. "aa03010203aa0100" is split into its first 10 characters, and
            // the rest recurses as a frame of 6.
            val lengthHex = data.substring(start + 2, end + 2)
            val packageLength = WifiPayloadEncoder.parseHexInt(lengthHex)
            val totalLength = 2 + packageLength * 2 + 2
            if (totalLength == data.length) {
                dispatchData(data)
            } else {
                val header = data.substring(0, totalLength)
                dispatchData(header)
                val remainder = data.substring(totalLength, data.length)
                handleIncoming(remainder)
            }
        } catch (e: Exception) {
            // If parsing fails, or the frame is longer than the remaining data, the whole rest is
            // dispatched unchanged.
            dispatchData(data)
        }

    }

    fun connectTo(deviceId: String) {
        connectDevice(deviceId)
    }

    private fun connectDevice(deviceId: String) {
        // If already connected to a device whose name equals deviceId, the code only re-announces
        // readiness and opens no new GATT. If connected to a different device, it disconnects
        // first.
        if (BleManager.isConnected()) {
            if (BleManager.name == deviceId) {
                scope.launch {
                    countTimer.cancel()
                    connectCallbacks.forEach { callback ->
                        callback.dispatchDisconnected()
                        callback.dispatchDeviceReady(deviceId)
                        callback.dispatchConnected()
                    }
                }
                return
            }
            BleManager.disconnect()
            scope.launch {
                connectCallbacks.forEach { callback ->
                    callback.dispatchDeviceConnected(deviceId)
                }
            }
        }
        var gatt: BluetoothGatt? = null
        // From API 23, connectGatt forces TRANSPORT_LE; older versions use the overload without a
        // transport.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findBluetoothDevice(deviceId)?.let { dest ->
                scope.launch {
                    connectCallbacks.forEach { callback ->
                        callback.dispatchDisconnected()
                    }
                }
                gatt = dest.connectGatt(
                    AppContextHolder.getInstance().getContext(),
                    false,
                    getBluetoothGattCallback(dest),
                    BluetoothDevice.TRANSPORT_LE
                )
            }
        } else {
            findBluetoothDevice(deviceId)?.let { dest ->
                scope.launch {
                    connectCallbacks.forEach { callback ->
                        callback.dispatchDisconnected()
                    }
                }
                gatt = dest.connectGatt(
                    AppContextHolder.getInstance().getContext(),
                    false,
                    getBluetoothGattCallback(dest)
                )
            }
        }
        // Storing the GATT in BleManager lets the service callbacks, which call
        // BleManager.getGatt(), act on this connection.
        if (gatt != null) {
            gatt?.let {
                BleManager.setGatt(it)
            }
        }
        // The timer starts even if no device was found, so the 10-second failure report still
        // fires.
        countTimer.start()
    }

    /**
     * Returns true only when deviceId is non-null, Bluetooth is enabled, and some registry device
     * has that address. Otherwise it returns false without connecting.
     */
    fun connectBondedDevice(deviceId: String?): Boolean {
        deviceId?.let {
            if (BleManager.isBluetoothEnabled()) {
                var isDeviceExist = false
                for (item in DeviceRegistry.getConnectedDevices()) {
                    if (deviceId == item.address) {
                        isDeviceExist = true
                    }
                }
                return if (isDeviceExist) {
                    connectDevice(deviceId)
                    true
                } else {
                    false
                }
            }
        }
        return false
    }

    /**
     * 保存设备被使用记录
     *
     * @param address             设备标识
     * @param bluetoothDevice 设备
     */
    private fun saveDeviceRecord(
        address: String,
        bluetoothDevice: BluetoothDevice
    ) {
        // Queues two commands before the records are updated.
        sendCommands("F1E901FF", "F3020507FF")
        //保存新连接的设备记录
        BluetoothDeviceStore.instance.writeDevice(
            AppContextHolder.getInstance().getContext(),
            address,
            bluetoothDevice
        )
        // Moves this device to the end of the connected list, replacing its old entry. For
        // example, [A,B,C] with A gives index 0, which is not lastIndex 2, so the list becomes
        // [B,C,A]. A device already last is left as is.
        var index = -1
        DeviceRegistry.getConnectedDevices().forEachIndexed { ix, it ->
            if (bluetoothDevice.address == it.address) {
                index = ix
            }
        }
        if (index != DeviceRegistry.getConnectedDevices().lastIndex || DeviceRegistry.getConnectedDevices().size == 0) {
            if (index != -1) {
                DeviceRegistry.getConnectedDevices().removeAt(index)
            }
            DeviceRegistry.getConnectedDevices().add(DeviceInfo(bluetoothDevice))
        }
        // Does the same move-to-end for pending entries, matched by deviceId. A stored deviceName
        // is kept over bluetoothDevice.name, and the list is saved as JSON only when it changed.
        index = -1
        DeviceRegistry.getPendingEntries().forEachIndexed { ix, it ->
            if (address == it.deviceId) {
                index = ix
            }
        }
        var deviceName = bluetoothDevice.name
        if (index != DeviceRegistry.getPendingEntries().lastIndex || DeviceRegistry.getPendingEntries().size == 0) {
            if (index != -1) {
                deviceName = DeviceRegistry.getPendingEntries()[index].deviceName
                DeviceRegistry.getPendingEntries().removeAt(index)
            }
            DeviceRegistry.getPendingEntries()
                .add(DeviceNameEntry(address, deviceName))
            SPUtils.getInstance("sp_bluetooth_manager_1_0_0").put(
                "sp_key_history_device_list_1_0_0",
                Gson().toJson(DeviceHistoryList(DeviceRegistry.getPendingEntries()))
            )
        }
        // Runs after both registry lists are updated.
        BleManager.updateModel()
    }

    /**
     * 设备断开连接
     */
    fun disconnectDevice() {
        // Reports connectedDeviceId, which stays "null" until an id reply has arrived.
        scope.launch {
            connectCallbacks.forEach { callback ->
                callback.dispatchDeviceConnected(connectedDeviceId)
            }
        }
        BleManager.disconnect()
    }

    private fun findBluetoothDevice(deviceId: String): BluetoothDevice? {
        // Searches the connected list first, then scanResults. The first address match wins, and
        // null is returned when nothing matches.
        for (item in DeviceRegistry.getConnectedDevices()) {
            if (deviceId == item.address) {
                return item.device
            }
        }
        for (item in DeviceRegistry.scanResults) {
            if (deviceId == item.address) {
                return item.device
            }
        }
        return null
    }
}
