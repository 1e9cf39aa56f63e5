/*
 * Builds a vertical panel that shows the mirror's connection state and passes taps on its connect
 * text and four icons to one listener. Every show method goes through showState, which sets the
 * status string, hides the connect text and enables the icons only for the connected and ready
 * states; showDisconnected then makes the connect text visible again.
 */
package com.solmezo.motion.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R

/**
 * 设备管理面板：显示镜子的连接状态，未连接时提供连接入口，连接后可操作设备
 */
class DeviceManagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface DeviceManagerListener {
        fun onFirstItemClick()
        fun onSettingsClick()
        fun onConnectDeviceListener()
        fun onDetailClick()
        fun onLastItemClick()
    }

    /**
     * Stays null until setDeviceManagerListener runs; a tap before that calls nothing.
     */
    private var listener: DeviceManagerListener? = null
    private val tvStatus: TextView
    private val tvConnect: TextView
    /**
     * Only these four icons are dimmed and disabled by showState; the connect text is shown or
     * hidden instead.
     */
    private val itemViews: List<ImageView>

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.view_device_manager, this)
        tvStatus = findViewById(R.id.tv_device_manager_status)
        tvConnect = findViewById(R.id.tv_device_manager_connect)
        val first = findViewById<ImageView>(R.id.iv_device_manager_first)
        val settings = findViewById<ImageView>(R.id.iv_device_manager_settings)
        val detail = findViewById<ImageView>(R.id.iv_device_manager_detail)
        val last = findViewById<ImageView>(R.id.iv_device_manager_last)
        itemViews = listOf(first, settings, detail, last)
        // Each tap reads the listener at tap time, so it may be set after inflation.
        tvConnect.setOnDebouncedClickListener { listener?.onConnectDeviceListener() }
        first.setOnDebouncedClickListener { listener?.onFirstItemClick() }
        settings.setOnDebouncedClickListener { listener?.onSettingsClick() }
        detail.setOnDebouncedClickListener { listener?.onDetailClick() }
        last.setOnDebouncedClickListener { listener?.onLastItemClick() }
        // Starting state: connect_off text, icons disabled at 0.4 alpha, connect text visible.
        showDisconnected()
    }

    fun setDeviceManagerListener(listener: DeviceManagerListener) {
        this.listener = listener
    }

    fun showConnected() = showState(R.string.connect_success, true)

    fun showConnecting() = showState(R.string.connecting, false)

    fun showDisconnected() {
        showState(R.string.connect_off, false)
        // Only a disconnected mirror offers the connect entry.
        tvConnect.visibility = View.VISIBLE
    }

    fun showReady() = showState(R.string.device_bluetooth_connected, true)

    /** The device items work only while the mirror is connected. */
    private fun showState(textRes: Int, itemsEnabled: Boolean) {
        tvStatus.setText(textRes)
        // Hidden for every state; showDisconnected shows it again only after this runs, so the
        // order there matters.
        tvConnect.visibility = View.GONE
        itemViews.forEach {
            it.isEnabled = itemsEnabled
            // Disabled icons stay in place but are drawn at 40% opacity.
            it.alpha = if (itemsEnabled) 1f else 0.4f
        }
    }
}
