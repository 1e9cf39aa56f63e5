/*
 * Keeps one shared manager in front of two transports: a Bluetooth link to the type-0 device and a
 * LAN socket to the type-1 device. The constructor registers callbacks that turn each transport's
 * events into one set of start, success, failure and close notifications. These go to status
 * listeners and interceptor tasks, and incoming text is passed on to message listeners. deviceType
 * records which transport owns the connection, and the BleDevice methods forward to that device or
 * do nothing while it is -1. Each success is saved in preferences per type, so later calls can
 * reconnect to a saved device or to the last one used.
 */
package com.solmezo.motion.util.device

import android.os.CountDownTimer
import app.bluetooth.provision.WifiPayloadEncoder
import app.bluetooth.callback.ConnectionCallbacks
import app.bluetooth.callback.MessageCallbacks
import app.bluetooth.util.AesEncryptor
import app.media.ActivityStack
import app.util.StringFormatUtils
import app.ble.device.BleCommands
import app.ble.device.BleDevice
import app.ble.device.ConnectListener
import app.ble.device.StringCallback
import app.ble.device.response.ResponseHandler
import app.util.logInfo
import f.e0.c.b.MessageListener
import f.e0.c.b.SocketListener
import com.ixreno.bluetoothmanager.BleConnectDevice
import com.solmezo.motion.entity.DeviceConnectMessageBean
import com.solmezo.motion.entity.NormalConnectMessageBean
import com.solmezo.motion.entity.YouthConnectMessageBean
import com.evvero.wifisocket.connect.SocketConnectManager
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import java.util.ConcurrentModificationException

/**
 * 设备管理类
 */
class DeviceManager private constructor() : BleDevice {

    //连接设备类型
    private var pendingConnectType = 0 // 默认应该是0

    //设备连接信息
    private var connectMessage: DeviceConnectMessageBean? = null

    //设备类型
    var deviceType = -1
        /**
         * Without this name, the property getter would have the same JVM signature as the explicit
         * getDeviceType() below, so Java callers see it as deviceType().
         */
        @JvmName("deviceType") get
        private set

    //局域网连接超时
    private val timer: TimeoutTimer by lazy {
        // Built on first use. onPortOpen starts it, and after 5 seconds it fails the LAN attempt
        // unless the type-1 device reports connected.
        TimeoutTimer(this)
    }

    //设备连接状态监听列表
    private val deviceStatusListeners = ArrayList<ConnectListener>()

    //设备消息监听列表
    private val deviceMessageListeners = ArrayList<StringCallback>()

    //设备任务列表
    private val deviceConnectInterceptorTasks = ArrayList<ResponseHandler>()

    //收到的消息回调 如果注册了就要移除掉
    private val msgResponseHandlers = ArrayList<CmdResponseDealer>()

    /**
     * Callbacks are registered in this order: socket status, Bluetooth status, socket heartbeat,
     * socket reads, then Bluetooth messages.
     */
    init {
        //是局域网的
        SocketConnectManager.getManager().addConnectListener(object : SocketListener {
            override fun onPortOpen(ip: String, port: Int) {
                // Starts the 5-second window in which the LAN handshake handled by the read
                // listener below must finish.
                timer.start()
            }

            override fun connectClosed() {
                // deviceType is reset before listeners are told, so getCurrentDevice already
                // returns null inside their connectClosed.
                deviceType = -1
                notifyConnectClosed()
            }

            override fun connectFailed(code: Int, msg: String) {
                notifyConnectFailed(code, msg)
            }

            override fun connectStart() {
                notifyConnectStart()
            }

        })

        //是蓝牙的
        BleConnectDevice.getInstance().addConnectCallback(object : ConnectionCallbacks() {
            override fun onDisconnected() {
                super.onDisconnected()
                // A Bluetooth disconnection is reported to status listeners as a new connect
                // start, not as a close.
                notifyConnectStart()
            }

            // These two report the Bluetooth link closing (or Bluetooth switched off). While the
            // LAN device (type 1) is the current one, that link is not the current device's, so
            // they change nothing.
            override fun onDeviceConnected(deviceId: String) {
                super.onDeviceConnected(deviceId)
                if (this@DeviceManager.deviceType == 1) return
                this@DeviceManager.deviceType = -1
                notifyConnectClosed()
            }

            override fun onDisconnectMessage(msg: String) {
                super.onDisconnectMessage(msg)
                if (this@DeviceManager.deviceType == 1) return
                notifyConnectFailed(-1, msg)
            }

            // The Bluetooth path is complete here: the id is saved, type 0 becomes current, and a
            // type-0 bean holding only the device id is published.
            override fun onDeviceReady(deviceId: String) {
                BleCommands.loginInstance.saveConnectDeviceId(deviceId)
                this@DeviceManager.deviceType = 0
                val builder = DeviceConnectMessageBean.DeviceConnectBuilder()
                    .buildConnectType(0)
                    .buildNormalConnectMessage(NormalConnectMessageBean(deviceId))
                notifyConnectSuccess(builder.build())
            }
        })

        //心跳消息 App, Mirror, 心跳间隔，心跳次数
        SocketConnectManager.getManager().setHeartBean(SocketConnectManager.HeartBean("App", "Mirror", 5 * 1000, 5))
        SocketConnectManager.getManager().addReadListener(object : MessageListener {
            override fun onMessage(message: String) {
                //当前连接的设备
                val device = getDevice(1) as YouthDevice

                //统一转为小写
                val content = message.lowercase()

                // A message equal to "mirror" in any letter case, the word passed to the heartbeat
                // setup above, is dropped here and never reaches message listeners.
                if (content == "mirror") {
                    return
                }

                //设备名称消息
                if (content.contains("yupp")) {
                    // The name is stored with its original case, and the first handshake reply is
                    // sent. The matching step comes back as type 1 with retryCount 1.
                    device.storeDeviceName(message)
                    getDevice(1).sendRaw("01", "01", "00")
                    return
                }

                //进行解码操作比对 查找到相同的就回调
                try {
                    //获取对应的类型
                    val type =
                        Integer.parseInt(content.substring(6, 8), 16)
                    //获取重试次数
                    val retryCount =
                        Integer.parseInt(content.substring(8, 10), 16)
                    //超时时间
                    val timeout =
                        Integer.parseInt(content.substring(10, 12), 16)
                    //获取载荷信息
                    val payload = content.substring(12, content.length - 2)
                    // Each field is two hex digits. For "aaaaaa0102051234ff", type is 1 (chars
                    // 6–7), retryCount 2 (8–9), timeout 5 (10–11), and payload is "1234",
                    // everything from index 12 up to the last two characters.
                    if (type == 1) {
                        if (retryCount == 1) {
                            //读取MAC地址  1->2
                            val macAddress = content.substring(10, content.length - 2)
                            device.setMacAddress(macAddress)
                            device.setLastMessage(AesEncryptor.encrypt(macAddress))
                            // Sends the second handshake reply. The final step comes back as type
                            // 1 with retryCount 2.
                            device.sendRaw("01", "02", "00")
                            return
                        } else if (retryCount == 2) {
                            //已读取完毕所有信息
                            // Sent to the youth device itself: deviceType is still unset here, so
                            // getCurrentDevice would drop them.
                            device.sendCommandList(listOf("F1E901FF", "020507"))
                            // deviceType must be set before the setDeviceName call below, because
                            // that call goes through getCurrentDevice and would do nothing while
                            // the type is still -1.
                            deviceType = 1
                            val name = SPUtils.getInstance("sp_base_info").getString("sp_key_name")
                            val cover = SPUtils.getInstance("sp_base_info").getString("sp_key_image")//封面的URL
                            val id = SPUtils.getInstance("sp_base_info").getString("sp_key_id")
                            // Joins the saved name, cover and id with "/_/". A missing preference
                            // is appended by StringBuffer as its own text, for example "null".
                            val builder = StringBuffer()
                                .append(name)
                                .append("/_/")
                                .append(cover)
                                .append("/_/")
                                .append(id)
                            val encodeBase64Hex = WifiPayloadEncoder.encodeBase64Hex(builder)
                            setDeviceName("F302050F${encodeBase64Hex}FF")
                            //连接成功
                            val connectMsgBuilder = DeviceConnectMessageBean.DeviceConnectBuilder()
                                .buildConnectType(1)
                                .buildYouthConnectMessage(YouthConnectMessageBean(
                                    SocketConnectManager.getManager().remoteIp,
                                    SocketConnectManager.getManager().remotePort
                                )
                            )
                            // This success is sent only after the type-1 handshake completes;
                            // onPortOpen alone only starts the timer.
                            notifyConnectSuccess(connectMsgBuilder.build())
                            return
                        }
                    }

                    // A handler gets onResponse only when type, retryCount and timeout all match
                    // its own values. It is checked under the list's lock so removals here do not
                    // clash with removeResponseDealer.
                    synchronized(msgResponseHandlers) {
                        val handlers = msgResponseHandlers.iterator()
                        while (handlers.hasNext()) {
                            val handler = handlers.next()
                            if (handler.getCmdCode() == type && handler.getRetryLimit() == retryCount && handler.getTimeout() == timeout) {
                                handler.onResponse(type, retryCount, timeout, payload)
                            }
                            //注册过了 那么就需要移除掉
                            if (handler.isRegistered()) {
                                handler.removeLifecycleObserver()
                                handlers.remove()
                            }
                        }
                    }

                } catch (ex: IndexOutOfBoundsException) {
                    ex.printStackTrace()
                } catch (ex: NumberFormatException) {
                    // Both catches fall through. A message too short or not in hex still reaches
                    // message listeners, lowercased, with characters 2 and 3 removed.
                    ex.printStackTrace()
                }

                //回调消息
                notifyDeviceMessage(content.removeRange(2, 4))
            }
        })

        //蓝牙消息处理
        BleConnectDevice.getInstance().addDispatcherCallback(object : MessageCallbacks() {
            override fun onMessage(message: String) {
                notifyDeviceMessage(message)
            }
        })
    }


    /**
     * Clears the saved-in-memory bean before telling status listeners. Interceptor tasks are not
     * told about a close.
     */
    private fun notifyConnectClosed() {
        connectMessage = null
        val iterator = deviceStatusListeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().connectClosed()
        }
    }

    /**
     * Interceptors are told the pending type failed, and only those returning true are removed.
     * Status listeners are told after that, with the same code and message.
     */
    private fun notifyConnectFailed(code: Int, msg: String) {
        connectMessage = null
        val interceptor = deviceConnectInterceptorTasks.iterator()
        while (interceptor.hasNext()) {
            val next = interceptor.next()
            if (next.handleResult(pendingConnectType, false)) {
                interceptor.remove()
            }
        }
        val iterator = deviceStatusListeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().connectFailed(code, msg)
        }
    }

    /**
     * Only status listeners hear a start. Interceptors and connectMessage stay as they are.
     */
    private fun notifyConnectStart() {
        val iterator = deviceStatusListeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().connectStart()
        }
    }

    /**
     * Precondition: an activity must be on ActivityStack, or !! throws. This hides the waiting
     * dialog shown by setConnectInfo.
     */
    private fun notifyConnectSuccess(bean: DeviceConnectMessageBean) {
        //这里专用于隐藏盖在页面上的Loading 提示框
        ActivityStack.top()!!.hideWaiting()
        //连接消息
        connectMessage = bean
        // Saved per type and read back through Gson by loadConnectMessage. The second key lets
        // loadLastConnectMessage find this type later.
        SPUtils.getInstance("sp_device_connect_")
            .put("device_connect_message${bean.connectType}", bean.toString())
        SPUtils.getInstance("sp_device_connect_")
            .put("device_last_connect_device_type", bean.connectType)

        val interceptor = deviceConnectInterceptorTasks.iterator()
        while (interceptor.hasNext()) {
            val next = interceptor.next()
            // Unlike notifyConnectFailed, this passes the bean's own connectType, not
            // pendingConnectType.
            if (next.handleResult(bean.connectType, true)) {
                interceptor.remove()
            }
        }
        val iterator = deviceStatusListeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().connectSuccess(bean)
        }
    }

    /**
     * Each listener receives the message in turn on the caller's thread.
     */
    private fun notifyDeviceMessage(message: String) {
        logInfo("收到的消息=====$message","device_manager")
        // Walks a copy taken under the list's lock: a listener added or removed meanwhile, even by
        // a listener's own onData, neither breaks the walk nor costs the others this message.
        val iterator = synchronized(deviceMessageListeners) { ArrayList(deviceMessageListeners) }.iterator()
        while (iterator.hasNext()) {
            iterator.next().onData(message)
        }
    }


    /**
     * 获取当前使用的设备
     */
    fun getCurrentDevice(): BleDevice? = when (deviceType) {
        // Returns -1, or any other value, as null, and every forwarding method below then does
        // nothing.
        0 -> NormalDevice.getInstance()
        1 -> YouthDevice.getInstance()
        else -> null
    }

    /**
     * 获取当前连接设备的信息 因为这个信息要保存
     */
    fun getConnectMessage() = connectMessage

    /**
     * 获取当前连接的设备
     */
    fun getDeviceType(): Int = deviceType

    /**
     * 获取将要连接成功的设备类型
     */
    fun getPendingConnectType(): Int = pendingConnectType

    /**
     * 获取当前连接设备信息 但是不一定是连接状态
     */
    fun getDevice(type: Int): BleDevice = when (type) {
        // Unlike getCurrentDevice, this ignores the connection state and throws for any type other
        // than 0 or 1.
        0 -> NormalDevice.getInstance()
        1 -> YouthDevice.getInstance()
        else -> throw RuntimeException("请添加${type}类型的设备")
    }

    /**
     * 读取已连接的设备
     */
    fun loadConnectMessage(type: Int): DeviceConnectMessageBean? {
        val message = SPUtils.getInstance("sp_device_connect_").getString("device_connect_message${type}")
        // An empty string counts as no saved bean, which is what clearSavedConnectMessage writes.
        if ("" == message || null == message) return null
        return Gson().fromJson(message, DeviceConnectMessageBean::class.java)
    }

    /**
     * 阅读上次连接信息
     */
    fun loadLastConnectMessage(): DeviceConnectMessageBean? {
        // When no last type was ever saved, or it was removed, this falls back to type 0.
        val lastType =
            SPUtils.getInstance("sp_device_connect_").getInt("device_last_connect_device_type", 0)
        return loadConnectMessage(lastType)
    }

    /**
     * Puts a colon after every second character except the last, so "AABBCC" becomes "AA:BB:CC"
     * and an odd length "ABC" becomes "AB:C". Returns null when there is no current device or it
     * has no id.
     */
    fun getFormattedAddress(): String? {
        var currentDevice = getCurrentDevice()
        var deviceId = currentDevice?.getDeviceId()

        if (deviceId == null) return null
        var sb = StringBuilder()
        deviceId.forEachIndexed { index, c ->
            sb.append(c)
            if (index % 2 == 1 && index != deviceId.length-1) {
                sb.append(":")
            }
        }

        return sb.toString()
    }
    /**
     * 判断是否存在已保存的该类型设备连接信息
     */
    fun hasSavedConnectMessage(type: Int): Boolean {
        // Type 1 requires the youth part of the saved bean, and every other type requires the
        // normal part.
        val message = getInstance().loadConnectMessage(type) ?: return false
        return when(type) {
            1 -> message.youthConnectMessageBean != null
            else -> message.normalConnectMessageBean != null
        }
    }

    /**
     * Throws through getDevice for types other than 0 and 1.
     */
    fun isDeviceReady(type: Int) = getDevice(type).isConnected()

    /**
     * 解析消息载荷
     */
    fun decodePayload(message: String): String {
        val end = message.length - 2
        // Hex-decodes the characters from index 10 up to the last two. A message of length 12 or
        // less gives "", for example length 12 gives end 10, and length 14 decodes only characters
        // 10–11.
        if (end > 10) {
            return StringFormatUtils.hexDecode(message.substring(10, end))
        }
        return ""
    }

    /**
     * Takes both the manager's monitor and the list's own lock. The list lock is the one the read
     * listener also uses.
     */
    @Synchronized
    fun removeResponseDealer(dealer: CmdResponseDealer) {
        synchronized(msgResponseHandlers) {
            msgResponseHandlers.remove(dealer)
        }
    }

    /**
     * 移除消息监听
     */
    @Synchronized
    fun removeDeviceMessageListener(deviceMessageListener: StringCallback) {

        // Removes only the first equal entry, which is enough because addDeviceMessageListener
        // never stores duplicates.
        synchronized(deviceMessageListeners) {
            try {
                val iterator = deviceMessageListeners.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (next == deviceMessageListener) {
                        iterator.remove()
                        break
                    }
                }
            } catch (ex: ConcurrentModificationException) {
            }
        }

    }

    /**
     * 移除状态监听
     */
    fun removeDeviceStatusListener(deviceStatusListener: ConnectListener) {
        deviceStatusListeners.remove(deviceStatusListener)
    }

    /**
     * 设置待连接设备类型
     */
    fun setPendingConnectType(type:Int) {
        // Read by notifyConnectFailed for interceptors and by isSavedConnectReady.
        this.pendingConnectType = type
    }

    //已连接设备的模式：魅镜(类型0)为1，其他为0
    private var connectedMode = 0

    /**
     * Only stored and returned here. Nothing in this class reads it.
     */
    fun setConnectedMode(mode: Int) {
        this.connectedMode = mode
    }

    fun getConnectMode(): Int = connectedMode
    /**
     * 断开设备
     */
    override fun disconnect() {
        getCurrentDevice()?.disconnect()
    }

    /**
     * 发送命令
     */
    override fun sendCommandList(commands: List<String>) {
        // Logged even when no device is current and nothing was sent.
        getCurrentDevice()?.sendCommandList(commands)
        logInfo("发送指令=====${commands.toTypedArray().contentToString()}","device_manager")
    }

    /**
     * 发送命令
     */
    override fun sendRaw(vararg commands: String) {

        // Only the first three arguments are named. Missing ones stay "", so the check below then
        // fails, and all arguments are still forwarded.
        var strCmd = ""
        var type = ""
        var mode = ""
        commands.forEachIndexed { index, command ->
            when(index) {
                0 -> strCmd = command
                1 -> type = command
                2 -> mode = command
            }
        }

        //进行拦截操作
        if (strCmd == "03" && BleCommands.loginInstance.commands.contains(type) && mode == "01") {
            // Runs only for a "03" command whose second argument is in BleCommands' list and whose
            // third is "01". It happens before forwarding, even when no device is current.
            BleCommands.loginInstance.isEnabled = true
            ActivityStack.top()?.onCommandEnabled()
        }

        getCurrentDevice()?.sendRaw(*commands)
    }

    /**
     * 发送连接信息
     */
    override fun setConnectInfo(deviceMessageBean: DeviceConnectMessageBean) {
        // The dialog shown here is hidden only by notifyConnectSuccess, and this also needs an
        // activity on the stack.
        ActivityStack.top()!!.showWaiting(true)

        // Disconnects whichever device is current first, so a single link is open before the
        // bean's type takes over.
        when(getDeviceType()) {
            0 -> getDevice(0).disconnect()
            1 -> getDevice(1).disconnect()
        }
        // Throws for a connectType other than 0 or 1.
        getDevice(deviceMessageBean.connectType).setConnectInfo(deviceMessageBean)
    }

    /**
     * 获取设备名称
     */
    override fun getDeviceName(): String? {
        return getCurrentDevice()?.getDeviceName()
    }

    /**
     * 获取设备信息
     */
    override fun getDeviceInfo(): String? {
        return getCurrentDevice()?.getDeviceInfo()
    }

    /**
     * 发送指令
     */
    override fun setDeviceName(message: String) {
        getCurrentDevice()?.setDeviceName(message)
        logInfo("发送指令=====${message}","device_manager")
    }


    /**
     * 获取设备ID
     */
    override fun getDeviceId(): String? {
        return getCurrentDevice()?.getDeviceId()
    }

    /**
     * 设备是否连接了
     */
    override fun isConnected(): Boolean {
        // Checks both devices directly, so this can return true while deviceType is still -1, for
        // example during the LAN handshake.
        if (NormalDevice.getInstance().isConnected()) {
            return true
        }
        if (YouthDevice.getInstance().isConnected()) {
            return true
        }
        return false
    }

    /**
     * 添加消息监听
     */
    @Synchronized
    fun addDeviceMessageListener(deviceMessageListener: StringCallback) {
        // Ignores a listener already present, so one listener is never called twice per message.
        synchronized(deviceMessageListeners) {
            if (!deviceMessageListeners.contains(deviceMessageListener))
                deviceMessageListeners.add(deviceMessageListener)
        }
    }

    /**
     * 添加状态监听
     */
    fun addDeviceStatusListener(deviceStatusListener: ConnectListener) {
        // Duplicates are ignored, so each listener receives each status event once.
        if (!deviceStatusListeners.contains(deviceStatusListener)) deviceStatusListeners.add(deviceStatusListener)
    }

    /**
     * A task stays registered until its handleResult returns true in a success or failure
     * notification.
     */
    fun addDeviceInterceptorTask(deviceInterceptorTask: ResponseHandler) {
        if (!deviceConnectInterceptorTasks.contains(deviceInterceptorTask)) deviceConnectInterceptorTasks.add(deviceInterceptorTask)
    }

    /**
     * Does nothing when no bean is saved for the type. Otherwise it behaves like setConnectInfo,
     * waiting dialog included.
     */
    fun connectSavedDevice(type: Int) {
        val loadConnectMessage = loadConnectMessage(type)
        loadConnectMessage?.let { this.setConnectInfo(it) }
    }

    /**
     * The same as setConnectInfo for a saved bean, but no waiting dialog is shown.
     */
    fun switchToSavedDevice(type: Int) {
        val loadConnectMessage = loadConnectMessage(type)
        loadConnectMessage?.let {
            //断开连接 再 切换
            when (getDeviceType()) {
                0 -> getDevice(0).disconnect()
                1 -> getDevice(1).disconnect()
            }
            getDevice(loadConnectMessage.connectType).setConnectInfo(loadConnectMessage)
        }
    }

    /**
     * Reconnects using the type recorded by the last success, defaulting to type 0.
     */
    fun connectLastDevice() {
        val loadLastMessage = loadLastConnectMessage()
        loadLastMessage?.let {
            setConnectInfo(it)
        }
    }

    fun isSavedConnectReady(): Boolean {
        // Checks the saved bean for the pending type, not for the current deviceType.
        return hasSavedConnectMessage(this.pendingConnectType)
    }

    /**
     * 清空连接信息
     */
    fun clearSavedConnectMessage(type: Int) {
        // Writes an empty string rather than removing the key, and loadConnectMessage reads that
        // as nothing saved.
        SPUtils.getInstance("sp_device_connect_").put("device_connect_message${type}", "")
        val lastType =
            SPUtils.getInstance("sp_device_connect_").getInt("device_last_connect_device_type", 0)
        // The last-type key is dropped only when it points at the cleared type, so
        // loadLastConnectMessage then falls back to type 0.
        if (lastType == type) {
            SPUtils.getInstance("sp_device_connect_").remove("device_last_connect_device_type")
        }
    }

    /**
     * The instance is created once, under a lock, on first access. All the accessors below return
     * that same object.
     */
    companion object {
        //Lazy 是自带双重校验的 - DCL
        private val deviceManagerLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeviceManager() }

        fun getInstance(): DeviceManager {
            return deviceManagerLazy.value
        }

        // The names the callers use for getInstance().
        val instance: DeviceManager
            /**
             * A plain getter would be getInstance() on the JVM and clash with the function above,
             * so Java sees this as instanceOf().
             */
            @JvmName("instanceOf") get() = getInstance()

        val session: DeviceManager
            get() = getInstance()

        fun getDeviceManager(): DeviceManager = getInstance()

        fun get(): DeviceManager = getInstance()

        fun getDevice(): DeviceManager = getInstance()
    }


    /**
     *  由于涉及到网络的都需要超时 这里而设置了超时
     */
    private class TimeoutTimer(private val manager: DeviceManager) :
        CountDownTimer(5 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        /**
         * Runs 5 seconds after onPortOpen. If the type-1 device is still not connected, it is
         * disconnected and listeners receive code 503 with an empty message.
         */
        override fun onFinish() {
            if (!manager.isDeviceReady(1)) {
                manager.getDevice(1).disconnect()
                manager.notifyConnectFailed(503, "")
            }
        }
    }


}
