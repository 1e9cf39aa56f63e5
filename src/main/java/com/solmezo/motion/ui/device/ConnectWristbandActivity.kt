/*
 * Runs a wristband pairing screen in two lists: devices already linked and devices found by a
 * scan, with text messages from DeviceManager driving both. Taps send raw commands through
 * DeviceManager, and deviceEventListener later gets the device's replies as strings, matches each
 * against PatternRegistry patterns and updates the adapters, the spinner or a toast. Only a reply
 * that matches the success pattern moves a row from the search list to the linked list, and it
 * uses the MAC saved at tap time. The listener is registered only between onStart and onStop, so
 * replies that arrive while the screen is stopped are lost.
 */
package com.solmezo.motion.ui.device

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ble.device.BleCommands
import app.ble.device.StringCallback
import app.config.PatternRegistry
import app.util.LogUtils
import app.util.setOnDebouncedClickListener
import app.widget.OptionPickerPopup
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.DeviceAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.DeviceListEntity
import com.solmezo.motion.util.device.DeviceManager
import kotlinx.android.synthetic.main.activity_connect_wristband.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 连接手环
 */
class ConnectWristbandActivity : BaseActivity() {

    //已连接设备
    private lateinit var mLinkDeviceAdapter: DeviceAdapter

    //搜索到的设备
    private lateinit var mSearchDeviceAdapter: DeviceAdapter

    /**
     * Index into both languageList and languageCodeList, so the two resource arrays must stay
     * parallel; 0 means the first entry until the picker changes it.
     */
    private var languagePosition = 0

    /**
     * Set when a connect button is tapped and read when the connect-success reply arrives, so a
     * second tap before the reply replaces the MAC that will be matched.
     */
    private var selectedDeviceMac: String? = null

    private val languageList: Array<String> by lazy { hostContext.resources.getStringArray(R.array.language) }

    private val languageCodeList: Array<String> by lazy { hostContext.resources.getStringArray(R.array.language_code) }

    /**
     * Every row built from a device reply gets this fixed name, whatever device sent it.
     */
    private val deviceName = "YUPP-WB-21E1"

    private val linkDeviceList = ArrayList<DeviceListEntity>()

    private val mSearchDeviceList = ArrayList<DeviceListEntity>()

    private var refreshJob: Job? = null

    /**
     * Built lazily on first use, so the animation resource is loaded only once the spinner first
     * runs.
     */
    private val refreshAnim: Animation by lazy {
        val linearInterpolator = LinearInterpolator()
        val rotateAnimation = AnimationUtils.loadAnimation(hostContext, R.anim.rotating)
        rotateAnimation.interpolator = linearInterpolator
        rotateAnimation
    }

    /**
     * Cancels any earlier timer first, so a new scan always gets a full 10 seconds; the button
     * stays disabled until the timer ends or a stop-query reply calls stopRefreshAnim.
     */
    private fun startRefreshAnim() {
        refreshJob?.cancel()
        refreshJob = mainScope.launch(Dispatchers.Main) {
            findViewById<AppCompatImageButton>(R.id.ib_refresh_device).isEnabled = false
            findViewById<AppCompatImageButton>(R.id.ib_refresh_device).startAnimation(refreshAnim)
            delay(1000 * 10)
            stopRefreshAnim()
        }
    }

    /**
     * Does not cancel refreshJob, so the 10-second timer still fires later and just re-enables the
     * button a second time.
     */
    private fun stopRefreshAnim() {
        mainScope.launch(Dispatchers.Main) {
            findViewById<AppCompatImageButton>(R.id.ib_refresh_device).isEnabled = true
            findViewById<AppCompatImageButton>(R.id.ib_refresh_device).clearAnimation()
        }
    }

    /**
     * Checks the patterns in order and acts on the first match only.
     */
    private val deviceEventListener = object : StringCallback {
        //Mac地址的长度
        private val macLength = 12

        override fun onData(message: String) {
            if (PatternRegistry.status020332.containsMatchIn(message)) {
                //设备已连接列表
                try {
                    // Drops the first 12 characters and the last 2 before decoding; for a
                    // 40-character message this takes characters 12 to 37, and the decoded text is
                    // kept only if it is exactly macLength characters long.
                    val substring = message.substring(12, message.length - 2)
                    val macStr = BleCommands.instance.hexToString(substring)
                    if (macStr.length != macLength) {
                        return
                    }
                    // Appends without any duplicate check, so the same linked MAC reported twice
                    // shows up twice.
                    mLinkDeviceAdapter.addData(DeviceListEntity(true, true, deviceName, macStr))
                } catch (e: Exception) {
                    // A message too short to slice throws here and is only logged, so no row is
                    // added.
                    LogUtils.logError(e.message)
                }

            } else if (PatternRegistry.status0201.containsMatchIn(message)) {
                //设备列表
                try {
                    // The prefix here is 10 characters, not 12, because this reply type has a
                    // shorter header than the linked-list reply.
                    val substring = message.substring(10, message.length - 2)
                    val macStr = BleCommands.instance.hexToString(substring)
                    if (macStr.length != macLength) {
                        return
                    }
                    // Only the linked list is checked, so a MAC reported twice by the same scan is
                    // added to the search list twice.
                    val alreadyLinkDevice = linkDeviceList.any { it.deviceMac == macStr }
                    if (alreadyLinkDevice) {
                        return
                    }
                    mSearchDeviceAdapter.addData(DeviceListEntity(deviceName, macStr))
                } catch (e: Exception) {
                    LogUtils.logError(e.message)
                }
            } else if (PatternRegistry.status020231.containsMatchIn(message)) {
                //连接成功
                hideWaiting()
                // Walks every search row; each match clears the linked list first, so at most one
                // device stays linked, and index ends on the last matching row.
                try {
                    var index = -1
                    mSearchDeviceList.forEachIndexed { position, deviceListEntity ->
                        if (deviceListEntity.deviceMac == selectedDeviceMac) {
                            linkDeviceList.clear()
                            deviceListEntity.isSelect = true
                            deviceListEntity.isHistory = true
                            linkDeviceList.add(deviceListEntity)
                            mLinkDeviceAdapter.setList(linkDeviceList)
                            index = position
                        }
                    }
                    // The search row is removed after the loop, not inside it, so removal cannot
                    // shift the positions the loop is still reading.
                    if (index != -1) {
                        mSearchDeviceAdapter.remove(index)
                    }
                } catch (e: Exception) {
                    LogUtils.logError(e.message)
                }
                // Shown even when no search row matched selectedDeviceMac.
                ToastUtils.showShort(resources.getString(R.string.connect_success))
            } else if (PatternRegistry.status020232.containsMatchIn(message)) {
                //连接失败
                hideWaiting()
                ToastUtils.showShort(resources.getString(R.string.connect_failed))
            } else if (PatternRegistry.status020431.containsMatchIn(message)) {
                hideWaiting()
                ToastUtils.showShort(resources.getString(R.string.open_shadow_mode_success))
            } else if (PatternRegistry.status020432.containsMatchIn(message)) {
                hideWaiting()
                ToastUtils.showShort(resources.getString(R.string.close_shadow_mode_success))
            } else if (PatternRegistry.status020531.containsMatchIn(message)) {
                hideWaiting()
                ToastUtils.showShort(resources.getString(R.string.data_sync_success))
            } else if (PatternRegistry.status020532.containsMatchIn(message)) {
                hideWaiting()
                ToastUtils.showShort(resources.getString(R.string.data_sync_failed))
            } else if (PatternRegistry.status0207.containsMatchIn(message)) {
                //停止查询
                stopRefreshAnim()
            }
        }

    }

    /**
     * The base class inflates this layout; the synthetic view references used below depend on it.
     */
    override fun initLayout(bundle: Bundle?): Int {
        return R.layout.activity_connect_wristband
    }

    override fun initSet(bundle: Bundle?) {
    }

    override fun initAdapter(bundle: Bundle?) {
        // Both adapters get the activity's own lists; the click handlers index mSearchDeviceList
        // with adapter positions, so that list must keep the same order as the rows shown.
        mLinkDeviceAdapter = DeviceAdapter(linkDeviceList, true)
        rv_connect_wristband1.layoutManager = LinearLayoutManager(hostContext)
        rv_connect_wristband1.adapter = mLinkDeviceAdapter
        mLinkDeviceAdapter.setEmptyView(R.layout.layout_empty)

        mSearchDeviceAdapter = DeviceAdapter(mSearchDeviceList, true)
        rv_connect_wristband2.layoutManager = LinearLayoutManager(hostContext)
        rv_connect_wristband2.adapter = mSearchDeviceAdapter
        mSearchDeviceAdapter.setEmptyView(R.layout.layout_empty7)
    }

    override fun initData2(bundle: Bundle?) {
        // The first request goes out at once; the delayed block then starts the spinner and sends
        // the second one a second later.
        DeviceManager.getInstance().sendRaw("02", "02", "03")

        mainScope.launch(Dispatchers.Main) {
            delay(1000)
            startRefreshAnim()
            DeviceManager.getInstance().sendRaw("02", "02", "01")
        }
    }

    override fun initListener(bundle: Bundle?) {
        ib_refresh_device.setOnDebouncedClickListener {
            // Clears the old results before the new scan so replies are not appended to stale
            // rows.
            mSearchDeviceList.clear()
            mSearchDeviceAdapter.setList(mSearchDeviceList)
            startRefreshAnim()
            DeviceManager.getInstance().sendRaw("02", "02", "01")
        }

        mSearchDeviceAdapter.addChildClickViewIds(R.id.btn_connect_device)
        mSearchDeviceAdapter.setOnItemChildClickListener { _, _, position ->
            //启动超时连接
            val mac = mSearchDeviceList[position].deviceMac
            // This timeout is never cancelled, so it fires 20 seconds later even after a failure
            // reply or after leaving the screen, and shows the toast whenever the MAC is not in
            // the linked list by then.
            mainScope.launch(Dispatchers.Main) {
                delay(1000 * 20)
                if (linkDeviceList.none { it.deviceMac == mac }) {
                    ToastUtils.showShort(resources.getString(R.string.connect_timeout))
                }
            }
            selectedDeviceMac = mSearchDeviceList[position].deviceMac
            showWaiting()
            // The MAC is passed as the fourth argument; the waiting dialog closes when a success
            // or failure reply arrives.
            DeviceManager.getInstance().sendRaw("02", "02", "02", mSearchDeviceList[position].deviceMac)
        }

        mLinkDeviceAdapter.addChildClickViewIds(R.id.btn_unlink_device)
        mLinkDeviceAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btn_unlink_device -> {
                    showWaiting()
                    DeviceManager.getInstance().sendRaw("02", "02", "04")
                    // The row is removed at once, without waiting for the device's reply.
                    adapter.remove(position)
                }
            }
        }

        // Shows the language row only while at least one device is linked, and updates on
        // full-change and range-change notifications only.
        mLinkDeviceAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (mLinkDeviceAdapter.data.isNullOrEmpty()) {
                    findViewById<LinearLayoutCompat>(R.id.ll_choose_language).visibility = View.GONE
                } else {
                    findViewById<LinearLayoutCompat>(R.id.ll_choose_language).visibility = View.VISIBLE
                }
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                if (mLinkDeviceAdapter.data.isNullOrEmpty()) {
                    findViewById<LinearLayoutCompat>(R.id.ll_choose_language).visibility = View.GONE
                } else {
                    findViewById<LinearLayoutCompat>(R.id.ll_choose_language).visibility = View.VISIBLE
                }
            }
        })

        tv_choose_language.setOnDebouncedClickListener {
            val picker = OptionPickerPopup(hostActivity)
            picker.setItems(languageList)
            picker.setSelectedPosition(languagePosition)
            picker.setPopupGravity(Gravity.BOTTOM)
            picker.setOutsideDismiss(false)
            picker.setBackPressDismiss(false)
            // Stores only the index and label; nothing is sent to the device until
            // img_send_language is tapped.
            picker.setOnOptionSelectedListener { position, text ->
                languagePosition = position
                tv_choose_language.text = text
            }
            picker.show()

        }

        img_send_language.setOnDebouncedClickListener {
            showWaiting()
            // Sends the code at the same index as the chosen label, e.g. position 2 sends
            // languageCodeList[2].
            DeviceManager.getInstance().sendRaw("02", "02", "05", languageCodeList[languagePosition])

        }
    }


    override fun initStatusBar(bundle: Bundle?) {
        super.initStatusBar(bundle)
        findViewById<AppCompatTextView>(R.id.tv_base_title_title).text = resources.getString(R.string.app_name) + resources.getString(R.string.manager_l1)

    }

    /**
     * Adding the listener in onStart and removing it in onStop keeps DeviceManager from holding
     * this activity after it stops.
     */
    override fun onStart() {
        super.onStart()
        DeviceManager.getInstance().addDeviceMessageListener(deviceEventListener)
    }

    override fun onStop() {
        super.onStop()
        DeviceManager.getInstance().removeDeviceMessageListener(deviceEventListener)
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ConnectWristbandActivity::class.java))
        }
    }
}
