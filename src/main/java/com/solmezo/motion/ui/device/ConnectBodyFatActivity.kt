/*
 * Shows two lists of body fat scales: the paired one and those found by a scan. It pairs or
 * unpairs a scale by sending raw commands through DeviceManager and reading the string replies.
 * initData asks for the bound scale and, a second later, starts a scan. deviceListener is
 * registered only between onStart and onStop, matches each reply against PatternRegistry patterns
 * and fills linkDeviceList and searchDeviceList. selectedMac links a tap on a connect button to
 * the later success reply, which moves that scanned row into the paired list.
 */
package com.solmezo.motion.ui.device

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.PatternRegistry
import app.util.LogUtils
import app.ble.device.BleCommands
import app.ble.device.StringCallback
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.DeviceAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.DeviceListEntity
import com.solmezo.motion.util.device.DeviceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectBodyFatActivity : BaseActivity() {

    // 适配器
    private lateinit var linkDeviceAdapter: DeviceAdapter
    private lateinit var searchDeviceAdapter: DeviceAdapter

    /**
     * Holds the MAC of the last scanned row whose connect button was tapped; the connect-success
     * branch compares each scanned row against it.
     */
    private var selectedMac: String? = null
    /**
     * Replies carry only a MAC, so every row this screen creates is given this same fixed name.
     */
    private val targetDeviceName = "YUPP-ES-21E1"

    // 数据列表
    private val linkDeviceList = mutableListOf<DeviceListEntity>()
    private val searchDeviceList = mutableListOf<DeviceListEntity>()

    companion object Launcher {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ConnectBodyFatActivity::class.java))
        }
    }

    /**
     * 刷新按钮转动动画
     */
    private val refreshAnim by lazy {
        AnimationUtils.loadAnimation(hostContext, R.anim.anim_loading_device).apply {
            interpolator = LinearInterpolator()
        }
    }

    /**
     * Disables the refresh button and spins it, then stops it after 10 seconds if no scan-end
     * reply has done so sooner; each call launches its own 10-second timer.
     */
    fun startRefreshAnim() {
        mainScope.launch(Dispatchers.Main) {//打开Loading
            findViewById<AppCompatImageButton>(R.id.ib_refresh_device).apply {
                isEnabled = false
                startAnimation(refreshAnim)
                delay(10000)
                stopRefreshAnim()
            }
        }
    }

    /** 停止loading */
    fun stopRefreshAnim() {
        // Switches to Main, so deviceListener can call this whatever thread delivers replies.
        mainScope.launch(Dispatchers.Main) {//关闭Loading
            findViewById<AppCompatImageButton>(R.id.ib_refresh_device).apply {
                isEnabled = true
                clearAnimation()
            }
        }
    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.connect_body_fat_activity
    }

    @SuppressLint("SetTextI18n")
    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        // The title is the app name with the body-scale suffix appended directly, with no
        // separator.
        findViewById<AppCompatTextView>(R.id.tv_base_title_title).text =
            resources.getString(R.string.app_name) + resources.getString(R.string.device_connect_align_body)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        // 已配对设备列表
        linkDeviceAdapter = DeviceAdapter(linkDeviceList, false, false,true)
        findViewById<RecyclerView>(R.id.rv_connect_body_fat1).apply {
            layoutManager = LinearLayoutManager(hostContext)
            adapter = linkDeviceAdapter
        }
        // The empty layout stands in for the paired list while it has no rows, for example before
        // any bound-device reply arrives.
        linkDeviceAdapter.setEmptyView(R.layout.connect_body_fat_link_empty_layout)

        // 搜索设备列表
        searchDeviceAdapter = DeviceAdapter(searchDeviceList,false, false,true)
        findViewById<RecyclerView>(R.id.rv_connect_body_fat2).apply {
            layoutManager = LinearLayoutManager(hostContext)
            adapter = searchDeviceAdapter
        }
        searchDeviceAdapter.setEmptyView(R.layout.connect_body_fat_search_empty_layout)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 检查绑定的设备
        DeviceManager.getInstance().sendRaw("02", "03", "03")
        // 开启动画后 发送搜索设备
        mainScope.launch(Dispatchers.Main) {
            // The scan starts a second after the bound-device query, so a paired scale is usually
            // in linkDeviceList before scan results arrive and is filtered out of them.
            delay(1000)
            startRefreshAnim()
            DeviceManager.getInstance().sendRaw("02", "03", "01")
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<AppCompatImageButton>(R.id.ib_refresh_device).setOnDebouncedClickListener {
            // The previous scan's rows are cleared, because scan results are appended without
            // checking for MACs already in the list.
            searchDeviceList.clear()
            searchDeviceAdapter.setList(searchDeviceList)
            /** 开启loading */
            startRefreshAnim()
            DeviceManager.getInstance().sendRaw("02", "03", "01")
        }

        // 连接体脂称
        searchDeviceAdapter.addChildClickViewIds(R.id.tv_scale_connect)
        searchDeviceAdapter.setOnItemChildClickListener { _, _, position ->
            mainScope.launch(Dispatchers.IO) {
                // Runs 20 seconds after any connect tap and shows the toast only if the paired
                // list is still empty; a failure reply does not cancel it.
                delay(20000)
                if (linkDeviceList.size == 0) {//若没有配对成功 提示
                    ToastUtils.showShort(resources.getString(R.string.device_connect_sc_scanning))
                }
            }
            // Set before the command is sent, so the success branch has a MAC to match when the
            // reply arrives.
            selectedMac = searchDeviceList[position].deviceMac
            showWaiting()
            DeviceManager.getInstance().sendRaw("02", "03", "02", searchDeviceList[position].deviceMac)
        }

        // 解绑
        linkDeviceAdapter.addChildClickViewIds(R.id.tv_scale_disconnect)
        linkDeviceAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_scale_disconnect -> {
                    showWaiting()
                    // The unbind command carries no MAC, and the row is removed at once without
                    // waiting for a reply.
                    DeviceManager.getInstance().sendRaw("02", "03", "04")
                    adapter.removeAt(position)
                }
            }
        }

    }

    /**
     * 开启 SC 监听
     * */
    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so replies that arrive while the screen is
        // stopped are never handled.
        DeviceManager.getInstance().addDeviceMessageListener(deviceListener)
    }

    /**
     * 解绑 SC 监听
     * */
    override fun onStop() {
        super.onStop()
        DeviceManager.getInstance().removeDeviceMessageListener(deviceListener)
    }

    private val deviceListener = object : StringCallback {

        // A decoded MAC whose length is not exactly 12 is dropped silently in both list branches.
        private val expectedLength: Int = 12

        override fun onData(message: String) {
            // Only the first pattern that matches is handled, so the order of these checks decides
            // which branch a reply takes.
            if (PatternRegistry.status030332.containsMatchIn(message)) {//体脂已连接设备
                try {
                    // Decodes the part of the reply between a 12-character prefix and the last two
                    // characters; a reply shorter than 14 characters makes substring throw, and
                    // the catch logs it.
                    val deviceMac = BleCommands.hexToString(message.substring(12, message.length - 2))
                    if (deviceMac.length == expectedLength) {
                        linkDeviceAdapter.addData(DeviceListEntity(true, true, targetDeviceName, deviceMac))
                    }
                } catch (e: Exception) {
                    LogUtils.logError(e.message)
                }
            } else if (PatternRegistry.status0301.containsMatchIn(message)) {//体脂扫描结果
                try {
                    // Scan results use a 10-character prefix instead of 12 but have the same
                    // two-character tail.
                    val deviceMac = BleCommands.hexToString(message.substring(10, message.length - 2))
                    if (deviceMac.length == expectedLength) {
                        // 已配对的设备不再加入搜索列表
                        var isScanMore = false
                        // Only the paired list is checked, so a MAC reported twice in one scan
                        // appears twice in the search list.
                        for (list in linkDeviceList) {
                            if (list.deviceMac == deviceMac) {
                                isScanMore = true
                            }
                        }
                        if (!isScanMore) {
                            searchDeviceAdapter.addData(DeviceListEntity(targetDeviceName, deviceMac))
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.logError(e.message)
                }
            } else if (PatternRegistry.status030231.containsMatchIn(message)) {//体脂连接成功
                // The waiting dialog closes before parsing, so it also closes when the code below
                // throws.
                hideWaiting()
                try {
                    var matchedIndex = -1
                    // On a match, the paired list is cleared and replaced, so it never holds more
                    // than one scale. If the MAC occurs twice, the last index wins.
                    searchDeviceList.forEachIndexed { index, deviceListEntity ->
                        if (deviceListEntity.deviceMac == selectedMac) {
                            linkDeviceList.clear()
                            linkDeviceList.add(
                                deviceListEntity.apply {
                                    isSelect = true
                                    isHistory = true
                                }
                            )
                            linkDeviceAdapter.setList(linkDeviceList)
                            matchedIndex = index
                        }
                    }
                    // The row is removed after the loop so that searchDeviceList is not changed
                    // during iteration.
                    if (matchedIndex != -1) {
                        searchDeviceAdapter.removeAt(matchedIndex)
                    }
                } catch (e: Exception) {
                    LogUtils.logError(e.message)
                }
                // The success toast is shown even when no scanned row matched selectedMac.
                ToastUtils.showShort(resources.getString(R.string.device_connect_sc_successful))
            } else if (PatternRegistry.status030232.containsMatchIn(message)) {//体脂连接失败
                hideWaiting()
                ToastUtils.showShort(resources.getString(R.string.connect_fail))
            } else if (PatternRegistry.status0307.containsMatchIn(message)) {//体脂扫描结束
                // A scan-end reply stops the spinner before startRefreshAnim's 10-second timer
                // runs out.
                stopRefreshAnim()
            }
        }
    }

    override fun initSet(savedInstanceState: Bundle?) {
    }
}
