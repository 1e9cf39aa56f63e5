/*
 * Shows headsets already linked and headsets found by a search, driving both lists from raw
 * commands sent through DeviceManager and the text messages it reports back. Commands go out from
 * initData2, the refresh button, the connect button and the unlink button, and answers arrive only
 * while the screen is started, through deviceMessageListener. The listener matches each message
 * against PatternRegistry patterns and adds, moves or clears entries in the two adapters. A
 * connect click records selectedMac so a later success message can move that entry from the search
 * list to the linked list. The refresh icon spins for at most ten seconds, or until a stop-scan
 * message arrives.
 */
package com.solmezo.motion.ui.device

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ble.device.BleCommands
import app.ble.device.StringCallback
import app.config.PatternRegistry
import app.util.LogUtils
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.DeviceAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.DeviceListEntity
import com.solmezo.motion.util.device.DeviceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectHeadSetActivity : BaseActivity() {
    /**
     * Backs mLinkDeviceAdapter; its size decides in connectDevice whether a click connects or
     * unlinks, and its MACs filter search results.
     */
    private val linkDeviceList: MutableList<DeviceListEntity> = ArrayList()//本地已连接的设备
    private val mSearchDeviceList: MutableList<DeviceListEntity> = ArrayList()//查询返回的设备
    private lateinit var mLinkDeviceAdapter: DeviceAdapter//已经连接设备的Adapter
    private lateinit var mSearchDeviceAdapter: DeviceAdapter//搜索设备的Adapter
    /**
     * Null until connectDevice runs; the success branch of the listener moves the search entry
     * whose deviceMac equals this value.
     */
    private var selectedMac: String? = null
    /**
     * Kept so that a new startRefreshAnim call cancels the pending ten-second stop and starts a
     * fresh window.
     */
    private var refreshJob: Job? = null

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ConnectHeadSetActivity::class.java))
        }
    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_connect_headset
    }

    // 第一次访问属性时创建动画，后续访问返回缓存实例
    private val refreshAnim: Animation by lazy {
        AnimationUtils.loadAnimation(
            hostContext,
            R.anim.rotate_loading
        ).apply { interpolator = LinearInterpolator() }
    }

    override fun initSet(savedInstanceState: Bundle?) {}
    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        findViewById<AppCompatTextView>(R.id.tv_base_title_title).text =
            resources.getString(R.string.app_name) + resources.getString(R.string.app_head_band)
    }

    override fun initData2(savedInstanceState: Bundle?) {
        // The first command goes out at once; the second, which the refresh button also sends,
        // follows one second later together with the spinner.
        DeviceManager.getInstance().sendRaw("02", "04", "03")
        mainScope.launch(Dispatchers.Main) {
            delay(1000)
            startRefreshAnim()
            DeviceManager.getInstance().sendRaw("02", "04", "01")
        }
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        mLinkDeviceAdapter = DeviceAdapter(this.linkDeviceList, false, true)
        findViewById<RecyclerView>(R.id.rv_connect_wristband1).apply {
            layoutManager = LinearLayoutManager(hostContext)
            adapter = mLinkDeviceAdapter
        }
        // Each list shows its own empty layout while it has no rows.
        mLinkDeviceAdapter.setEmptyView(R.layout.layout_link_device)
        mSearchDeviceAdapter = DeviceAdapter(this.mSearchDeviceList, false, true)
        findViewById<RecyclerView>(R.id.rv_connect_wristband2).apply {
            layoutManager = LinearLayoutManager(hostContext)
            adapter = mSearchDeviceAdapter
        }
        mSearchDeviceAdapter.setEmptyView(R.layout.layout_device)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Emptying the search list before resending stops old results from mixing with new ones.
        setOnDebouncedClickListener(findViewById(R.id.ib_refresh_device)) {
            mSearchDeviceList.clear()
            mSearchDeviceAdapter.setList(mSearchDeviceList)
            startRefreshAnim()
            DeviceManager.getInstance().sendRaw("02", "04", "01")
        }
        mSearchDeviceAdapter.addChildClickViewIds(R.id.connect_device)
        // Only the connect_device view in a search row starts a connection; the row position
        // indexes mSearchDeviceList.
        mSearchDeviceAdapter.setOnItemChildClickListener { _, _, position ->
            connectDevice(position)
        }
        mLinkDeviceAdapter.addChildClickViewIds(R.id.tv_un_link)
        // Unlinking sends no MAC, and the list is cleared only when the matching reply arrives.
        mLinkDeviceAdapter.setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.tv_un_link) {
                showWaiting()
                DeviceManager.getInstance().sendRaw("02", "04", "04")
            }
        }
    }

    /**
     * 连接设备
     */
    private fun connectDevice(position: Int) {
        // Runs alongside the branches below, so it also starts when a device is already linked;
        // after 20 s it warns only if linkDeviceList is still empty.
        mainScope.launch(Dispatchers.IO) {
            delay(20 * 1000)
            if (linkDeviceList.size == 0) {
                ToastUtils.showShort(resources.getString(R.string.connect_off))
            }
        }
        // With a device linked, a connect click sends the same command as the unlink button
        // instead of connecting.
        if (linkDeviceList.size != 0) {
            DeviceManager.getInstance().sendRaw("02", "04", "04")
        } else {
            try {
                // An out-of-range position throws here and is only logged, so no waiting view or
                // command follows.
                selectedMac = mSearchDeviceList[position].deviceMac
                showWaiting()
                DeviceManager.getInstance()
                    .sendRaw("02", "04", "02", mSearchDeviceList[position].deviceMac)
            } catch (e: Exception) {
                LogUtils.logError(e.message)
            }
        }
    }

    /**
     * 开始刷新动画
     */
    private fun startRefreshAnim() {
        // Without this cancel, an earlier job could stop the spinner part-way through a newer
        // refresh.
        refreshJob?.cancel()
        refreshJob = mainScope.launch(Dispatchers.Main) {
            findViewById<AppCompatImageButton>(R.id.ib_refresh_device).apply {
                // The button stays disabled while spinning, so a refresh cannot be started again
                // until stopRefreshAnim runs.
                isEnabled = false
                this.startAnimation(refreshAnim)
            }
            delay(10000)
            stopRefreshAnim()
        }
    }

    /**
     * 停止刷新动画
     */
    private fun stopRefreshAnim() {
        // Used by both the ten-second timer and the stop-scan message; it does not cancel
        // refreshJob, so the timer still fires later and runs it again.
        mainScope.launch(Dispatchers.Main) {
            findViewById<AppCompatImageButton>(R.id.ib_refresh_device).apply {
                isEnabled = true
                this.clearAnimation()
            }
        }
    }

    /**
     * 耳机消息监听 实现 StringCallback接口方法即可
     */
    private val deviceMessageListener: StringCallback = object : StringCallback {
        // 定义常量
        private val macLength = 12

        override fun onData(message: String) {
            // Branches are tested in order and only the first matching pattern is handled, so a
            // message matching several patterns takes the earliest branch.
            when {
                // 增加以Base64格式返回的已连接设备
                PatternRegistry.status040332.containsMatchIn(message) -> {
                    try {
                        // The first 12 and last 2 characters are dropped, e.g. a 40-character
                        // message keeps characters 12 to 37; the search branch drops 10 instead.
                        val substring = message.substring(12, message.length - 2)
                        val value = BleCommands.hexToString(substring)
                        // The first 12 characters of the converted text are the MAC and the rest
                        // is the Base64 name; text shorter than 12 throws and is logged.
                        val deviceMac = value.substring(0, macLength)
                        val deviceName = value.substring(macLength, value.length)
                        if (deviceMac.length == macLength) {
                            mLinkDeviceAdapter.addData(
                                DeviceListEntity(
                                    true,
                                    true,
                                    BleCommands.decodeBase64(deviceName),
                                    deviceMac
                                )
                            )
                        }
                    } catch (e: Exception) {
                        LogUtils.logError(e.message)
                    }
                }

                // 搜索设备
                PatternRegistry.status0401.containsMatchIn(message) -> {
                    try {
                        val substring = message.substring(10, message.length - 2)
                        val value = BleCommands.hexToString(substring)
                        val deviceMac = value.substring(0, macLength)
                        val deviceName = value.substring(macLength, value.length)
                        if (deviceMac.length == macLength) {
                            //如果要搜索的设备列表有已经连接的设备，则这只连接的设备再搜索到进行过滤
                            if (linkDeviceList.any { it.deviceMac == deviceMac }) {
                                return
                            }
                            mSearchDeviceAdapter.addData(
                                DeviceListEntity(
                                    BleCommands.decodeBase64(deviceName),
                                    deviceMac
                                )
                            )
                        }
                    } catch (e: Exception) {
                        LogUtils.logError(e.message)
                    }
                }

                // 耳机连接成功
                PatternRegistry.status040231.containsMatchIn(message) -> {
                    hideWaiting() // 重置进度条
                    try {
                        var index = -1  // 初始化索引
                        // If several entries share the MAC, each match replaces the linked list in
                        // turn and index ends on the last one.
                        mSearchDeviceList.forEachIndexed { i, deviceListEntity ->
                            if (deviceListEntity.deviceMac == selectedMac) {
                                // Only one linked device is kept: the list is replaced, not
                                // appended to.
                                linkDeviceList.clear()
                                deviceListEntity.isHistory = true
                                deviceListEntity.isSelect = true
                                linkDeviceList.add(deviceListEntity)
                                mLinkDeviceAdapter.setList(linkDeviceList)
                                index = i
                            }
                        }
                        if (index != -1) {
                            // Removing after the loop keeps positions stable while iterating.
                            mSearchDeviceAdapter.removeAt(index)
                        }
                    } catch (e: Exception) {
                        LogUtils.logError(e.message)
                    }
                    // The success toast is shown even when the list update above throws.
                    ToastUtils.showShort(resources.getString(R.string.device_link_success))
                }

                // 耳机连接失败
                PatternRegistry.status040232.containsMatchIn(message) -> {
                    hideWaiting() // 重置进度条
                    ToastUtils.showShort(resources.getString(R.string.connect_fail))
                }

                // 停止扫描
                PatternRegistry.status0407.containsMatchIn(message) -> {
                    // Ends the spinner before the ten-second timer does.
                    stopRefreshAnim()
                }

                // 断开耳机
                PatternRegistry.status0404.containsMatchIn(message) -> {
                    hideWaiting() // 重置进度条
                    // Clearing makes connectDevice connect again instead of unlinking on the next
                    // click.
                    linkDeviceList.clear()
                    mLinkDeviceAdapter.setList(linkDeviceList)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so messages arriving while the screen is stopped are never seen
        // here.
        DeviceManager.getInstance().addDeviceMessageListener(deviceMessageListener)
    }

    override fun onStop() {
        super.onStop()
        DeviceManager.getInstance().removeDeviceMessageListener(deviceMessageListener)
    }
}
