/*
 * Keeps one TCP connection per process on a dedicated worker thread that runs its own Looper, and
 * reports its progress to listeners on the main thread. Calls to connect, sendMessage and
 * sendHeartbeat post Messages to workerHandler, which opens the socket, writes data and starts a
 * reader thread. Results go back through uiHandler, which calls the SocketListener and
 * MessageListener instances. A heartbeat loop starts on each reply that equals
 * HeartBean.replayMessage, and it disconnects after repeated overdue checks. If connect runs
 * before the worker's Looper exists, the request is re-posted through uiHandler after 200 ms until
 * workerHandler is ready.
 */
package com.evvero.wifisocket.connect

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import f.e0.c.b.MessageListener
import f.e0.c.b.SocketListener
import f.e0.c.b.SocketReaderThread
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketException

/**
 * The private constructor and getManager give one Thread instance, and a Thread can be started
 * only once, so start() is guarded by the State.NEW check in connect.
 */
class SocketConnectManager private constructor() : Thread(){

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first calls to getManager return the same instance.
         */
        private val connectManager by lazy (LazyThreadSafetyMode.SYNCHRONIZED) { SocketConnectManager() }
        fun getManager() = connectManager

        // Message types handled by the worker and UI handlers
        private const val MSG_CONNECTING = 11
        private const val MSG_SEND_MESSAGE = 12
        private const val MSG_SEND_HEART = 13
        private const val MSG_START_HEART = 14
        private const val MSG_CONNECT_START = 100
        private const val MSG_CONNECT_ERROR = 101
        private const val MSG_CONNECTED = 102
        private const val MSG_CONNECT_CLOSED = 103
        private const val MSG_RECEIVE_MESSAGE = 104
        /**
         * The worker handles this with quitSafely, so messages already due still run before the
         * loop ends.
         */
        private const val MSG_EXIT_THREAD = 500
        private const val MSG_DISCONNECT = 501

        // Status codes passed in arg1 of MSG_CONNECT_ERROR
        private const val CODE_ALREADY_CONNECTED = 502
        /**
         * getStatusText maps this code to an empty string.
         */
        private const val CODE_CONNECT_ERROR = 503

        /**
         * Keys for the Bundle carried by each Message.
         */
        private const val KEY_IP = "ip_connect_key"
        private const val KEY_PORT = "ip_connect_port"
        private const val KEY_SEND_MESSAGE = "send_message_key"
        private const val KEY_HEART_MESSAGE = "heart_message_key"
        private const val KEY_RECEIVE_MESSAGE = "receive_message_key"
    }


    /**
     * Created inside run() on the worker thread, which is why connect checks isInitialized before
     * posting to it.
     */
    private lateinit var  workerHandler: Handler

    /**
     * Written by the reader callback and read by the heartbeat check on the worker; reset to 0 on
     * disconnect.
     */
    @Volatile
    private var lastReceiveTime: Long = 0

    /**
     * Must be set through setHeartBean before any message arrives, because the reader callback
     * dereferences it with !!.
     */
    private var heartMessage: HeartBean? = null


    @Volatile
    var connected = false

    private var socket: Socket? = null
    private var inputStream: DataInputStream? = null
    private var outputStream: DataOutputStream? = null

    private var readThread: SocketReaderThread? = null

    /**
     * Counts heartbeat checks that found the reply overdue, and is reset to 0 only when a reply
     * arrives.
     */
    private var retryCount = 0


    /**
     * Bound to the main Looper, so every listener callback runs on the main thread.
     */
    private val uiHandler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        when (msg.what) {
            MSG_CONNECT_START                                    -> notifyConnectStart()
            MSG_CONNECTED                                            -> notifyConnected()
            MSG_CONNECT_ERROR                                           -> {
                val code = msg.arg1
                notifyConnectFailed(code, getStatusText(code))
            }
            MSG_CONNECT_CLOSED                                           -> notifyConnectClosed()
            MSG_RECEIVE_MESSAGE                                       -> {
                val text = msg.data.getString(KEY_RECEIVE_MESSAGE) ?: ""
                notifyMessageReceived(text)
            }
            // Re-entry point for the delayed message from connect; if workerHandler is still
            // missing, connect posts it here again after another 200 ms.
            MSG_CONNECTING                                          -> {
                val ip = msg.data.getString(KEY_IP, "")
                val port = msg.data.getInt(KEY_PORT)
                connect(ip, port)
            }
            else -> {

            }
        }
        true
    })

    /**
     * Iterated only inside uiHandler callbacks on the main thread.
     */
    private val connectListeners = ArrayList<SocketListener>()
    private val readListeners = ArrayList<MessageListener>()


    /**
     * Set only after a successful connect and not cleared by disconnect.
     */
    var remoteIp: String = ""
        private set
    var remotePort: Int = -1
        private set

    override fun run() {
        super.run()
        // Looper.prepare must run before the Handler below can bind to Looper.myLooper().
        Looper.prepare()
        workerHandler = Handler(Looper.myLooper()!!, Handler.Callback { msg ->
            when (msg.what) {
                MSG_CONNECTING                                          -> {
                    val ip = msg.data.getString(KEY_IP, "")
                    val port = msg.data.getInt(KEY_PORT)
                    connectSocket(ip, port)
                }
                MSG_DISCONNECT                                           -> {
                    disconnect()
                }
                // Any write failure tears the connection down.
                MSG_SEND_MESSAGE                                       -> {
                    val sendText = msg.data.getString(KEY_SEND_MESSAGE, "")
                    try {
                        outputStream!!.writeUTF(sendText)
                        outputStream!!.flush()
                    } catch (e: Exception) {
                        disconnect()
                    }
                }
                MSG_EXIT_THREAD -> {
                    Looper.myLooper()!!.quitSafely()
                }
                // Heartbeat write errors are only printed; only SocketException is caught here.
                MSG_SEND_HEART -> {
                    if (connected) {
                        Log.i("socketConnect", "发送心跳")
                        val heartMsg = msg.data.getString(KEY_HEART_MESSAGE)
                        try {
                            outputStream!!.writeUTF(heartMsg)
                            outputStream!!.flush()
                        } catch (e: SocketException) {
                            e.printStackTrace()
                        }
                    }
                }
                // Re-runs every 3 s. Example with replayOutTime 10000 and retryTime 2: with no
                // reply for 12 s, the checks raise retryCount to 1, 2 and then 3, and 3 > 2
                // disconnects.
                MSG_START_HEART -> {
                    // Ends the loop once the connection is gone.
                    if (!connected) return@Callback true
                    val space = System.currentTimeMillis() - lastReceiveTime
                    if (space > heartMessage!!.replayOutTime) {
                        retryCount++
                        if (retryCount > heartMessage!!.retryTime) {
                            Log.i("socketConnect", "超时关闭socket")
                            disconnect()
                            return@Callback true
                        }
                    }
                    workerHandler.sendEmptyMessageDelayed(MSG_START_HEART, 3000L)
                }
            }
            true
        })
        // Blocks until MSG_EXIT_THREAD calls quitSafely.
        Looper.loop()

    }

    /**
     * Dropped without notice while not connected; otherwise the write happens on the worker
     * thread.
     */
    fun sendMessage(message: String) {
        if (!connected) return
        Log.i("SocketConnectManager->-", message)
        val msg = Message.obtain()
        msg.what = MSG_SEND_MESSAGE
        val data = Bundle()
        data.putString(KEY_SEND_MESSAGE, message)
        msg.data = data
        workerHandler.sendMessage(msg)
    }

    fun setHeartBean(heartMessage: HeartBean) {
        this.heartMessage = heartMessage
    }

    fun connect(ip: String, port: Int) {
        // An empty ip is reported with the same code as an existing connection.
        if (connected || ip.isEmpty()){
            val statusMessage = createStatusMessage(CODE_ALREADY_CONNECTED)
            uiHandler.sendMessage(statusMessage)
            return
        }
        val msg = Message.obtain()
        msg.what = MSG_CONNECTING
        val bundle = Bundle()
        bundle.putString(KEY_IP, ip)
        bundle.putInt(KEY_PORT, port)
        msg.data = bundle
        // Before run() has created workerHandler, the thread is started once and the request is
        // bounced through uiHandler to give the Looper time to start.
        if (!::workerHandler.isInitialized) {
            if (state == Thread.State.NEW) start()
            uiHandler.sendMessageDelayed(msg, 200L)
        } else {
            workerHandler.sendMessage(msg)
        }

    }

    /**
     * Does nothing until a HeartBean has been set.
     */
    fun sendHeartbeat() {
        heartMessage?.let {
            workerHandler.sendMessage(createHeartbeatMessage())
        }
    }

    fun addConnectListener(connectListener: SocketListener) {
        connectListeners.add(connectListener)
    }


    fun addReadListener(readMessageListener: MessageListener) {
        readListeners.add(readMessageListener)
    }

    /**
     * Runs on whichever thread calls it: the worker when reached from a handler, or the caller's
     * own thread when called directly.
     */
    fun disconnect() {
        if (!connected) return
        try {
            // Each step is wrapped on its own so that one failure does not skip the remaining
            // closes.
            runCatching { socket?.shutdownInput() }
            runCatching { socket?.shutdownOutput() }
            runCatching { outputStream?.close() }
            runCatching { inputStream?.close() }
            socket?.close()
        } catch (_: Exception) {

        }
        lastReceiveTime = 0
        connected = false
        socket = null
        stopReadThread()
        uiHandler.sendEmptyMessage(MSG_CONNECT_CLOSED)

    }

    /**
     * Runs on the worker thread, so the blocking name lookup and the 3000 ms connect timeout never
     * block the main thread.
     */
    private fun connectSocket(ip: String, port: Int) {

        try {
            socket = Socket()

            // Lookup failures throw, and the catch below reports them as CODE_CONNECT_ERROR.
            val allByName = InetAddress.getAllByName(ip)

            uiHandler.sendEmptyMessage(MSG_CONNECT_START)
            for (inetAddress in allByName) {
                val remote = InetSocketAddress(inetAddress, port)
                socket!!.connect(remote, 3000)
                // A socket can only be connected once
                break
            }

            inputStream = DataInputStream(socket!!.getInputStream())
            outputStream = DataOutputStream(socket!!.getOutputStream())

            // Interrupts any reader left from an earlier connection before a new one replaces it.
            stopReadThread()
            readThread = SocketReaderThread(inputStream!!, workerHandler)
            readThread!!.setListener(object : MessageListener {
                override fun onMessage(message: String) {

                    // A heartbeat reply sends the next heartbeat and resets the timeout state.
                    // removeMessages keeps only one check loop pending, so replies never stack
                    // parallel loops.
                    if (message == heartMessage!!.replayMessage) {
                        sendHeartbeat()
                        retryCount = 0
                        lastReceiveTime = System.currentTimeMillis()
                        workerHandler.removeMessages(MSG_START_HEART)
                        workerHandler.sendEmptyMessage(MSG_START_HEART)
                    }
                    // Every message, heartbeat replies included, is forwarded to the read
                    // listeners.
                    val m = Message.obtain()
                    m.what = MSG_RECEIVE_MESSAGE
                    val data = Bundle()
                    data.putString(KEY_RECEIVE_MESSAGE, message)
                    m.data = data
                    uiHandler.sendMessage(m)
                }
            })
            readThread!!.start()
            // Set only after the reader has started. Until then, sendMessage silently drops
            // messages.
            connected = true

            remoteIp = ip
            remotePort = port
            uiHandler.sendEmptyMessage(MSG_CONNECTED)
        } catch (e: Exception) {
            val statusMessage = createStatusMessage(CODE_CONNECT_ERROR)
            uiHandler.sendMessage(statusMessage)
        }
    }

    /**
     * Both status codes travel as MSG_CONNECT_ERROR, and arg1 tells them apart.
     */
    private fun createStatusMessage(code: Int): Message {
        val m = Message.obtain()
        m.what = MSG_CONNECT_ERROR
        m.arg1 = code
        return m
    }

    private fun getStatusText(code: Int): String {
        return when (code) {
            CODE_ALREADY_CONNECTED          -> "已连接"
            else                    -> ""
        }
    }

    private fun createHeartbeatMessage(): Message {
        val msg = Message.obtain()
        msg.what = MSG_SEND_HEART
        val data = Bundle()
        // Non-null here because sendHeartbeat calls this only inside heartMessage?.let.
        data.putString(KEY_HEART_MESSAGE, heartMessage!!.heartMessage)
        msg.data = data
        return msg
    }

    private fun stopReadThread() {
        if (readThread != null) {
            readThread!!.interrupt()
        }
        readThread = null
    }

    private fun notifyConnectClosed() {
        for (listener in connectListeners) {
            listener.connectClosed()
        }
    }

    private fun notifyConnectFailed(code: Int, message: String) {
        for (listener in connectListeners) {
            listener.connectFailed(code, message)
        }
    }


    private fun notifyConnectStart() {
        for (listener in connectListeners) {
            listener.connectStart()
        }
    }


    /**
     * remoteIp and remotePort were assigned before MSG_CONNECTED was posted, so listeners see the
     * new endpoint.
     */
    private fun notifyConnected() {
        for (listener in connectListeners) {
            listener.onPortOpen(remoteIp, remotePort)
        }
    }

    private fun notifyMessageReceived(text: String) {
        Log.i("<-SocketConnectManager", text)
        for (listener in readListeners) {
            listener.onMessage(text)
        }
    }


    /**
     * heartMessage is the text sent, replayMessage is the expected reply, replayOutTime is the
     * allowed silence in milliseconds, and retryTime is how many overdue checks are tolerated.
     */
    data class HeartBean(
        val heartMessage: String,
        val replayMessage: String,
        val replayOutTime: Long, val retryTime: Int
    )
}
