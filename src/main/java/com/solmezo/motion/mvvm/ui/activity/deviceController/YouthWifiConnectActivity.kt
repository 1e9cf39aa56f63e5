/*
 * Waits three seconds, then runs a YouthWifiTask built from the wifi name and password extras,
 * with this activity as its listener. A result whose message contains a fixed marker stops the
 * task and shows the success dialog. An empty result list or the end of the scan shows a failure
 * dialog that closes the page. The success path posts a bus event, opens the connect page and
 * finishes. While resumed, a wave view and three bouncing images animate, and they are reset or
 * cancelled on pause.
 */
package com.solmezo.motion.mvvm.ui.activity.deviceController

import android.animation.ValueAnimator
import android.view.KeyEvent
import android.widget.ImageView
import com.blankj.utilcode.util.BusUtils
import com.solmezo.motion.R
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.device.YouthWifiResult
import com.solmezo.motion.mvvm.base.BaseAbstractActivity
import com.solmezo.motion.mvvm.customView.CircleWaveView
import com.solmezo.motion.mvvm.customView.TitleBar
import app.ui.artgalleries.wifi.YouthWifiTask
import app.ble.device.ConnectNavigator
import app.util.setOnDebouncedClickListener
import f.e0.c.c.ScanListener

/**
 * Describe: 扫描设备页面
 */
class YouthWifiConnectActivity : BaseAbstractActivity(), ScanListener<YouthWifiResult> {

    /**
     * These may be null and are passed unchanged into the task.
     */
    private val wifiName: String? by lazy {
        intent.getStringExtra("wifi_name")
    }
    private val wifiPassword: String? by lazy {
        intent.getStringExtra("wifi_password")
    }

    //是否第一次连接
    private val isFirstConnect: Boolean by lazy {
        intent.getBooleanExtra("first_connect", false)
    }

    /**
     * The task is created lazily on first use, which is normally startScanning but can be
     * onDestroy when the page closes before the delayed start.
     */
    private val scanManager: YouthWifiTask by lazy {
        YouthWifiTask(
            wifiName,
            wifiPassword,
            applicationContext
        )
    }

    override fun onItem(result: YouthWifiResult) {
        // Results without the marker text are ignored. Stopping first prevents further items from
        // arriving while the dialog is shown.
        if (result.message.contains("我是超能镜")) {
            scanManager.stopScan()
            setWifiSuccessTip.show(supportFragmentManager)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_youth_wifi_connect
    }

    override fun onConnected() {
    }

    override fun initView() {
        findViewById<TitleBar>(R.id.title_bar).apply {
            setTitle("设置网络")
            setLineVisibility(false)
            setOnDebouncedClickListener(leftIcon) {
                finish()
            }
        }

        //延迟三秒扫描
        findViewById<TitleBar>(R.id.title_bar).postDelayed(startScanRunnable, 3000)
    }

    /**
     * Kept as a single field instance so removeCallbacks can match exactly what was posted.
     */
    private val startScanRunnable = Runnable { startScanning() }

    /**
     * It cannot be cancelled, so its button is the only way out, and it finishes without the bus
     * event.
     */
    private val scanFailedTip by lazy {
        TipDialog.Builder("对不起，没有检测到可用设备，请确保您的手机WIFI已经连接到“YUPP-超能镜”")
            .setRightButton("确定") {
                it.dismiss()
                finish()
            }
            .setCancelable(false)
            .build()
    }

    /**
     * It cannot be cancelled, and its button leads into finishWithBusEvent.
     */
    private val setWifiSuccessTip by lazy {
        TipDialog.Builder("传输完毕，智能镜即将断开热点，连接新的Wi-Fi，请稍后重新连接超能镜，开始您的超能体验吧")
            .setRightButton("确定") {
                it.dismiss()
                finishWithBusEvent()
            }
            .setCancelable(false)
            .build()
    }

    override fun onResults(resultList: ArrayList<YouthWifiResult>) {
        // Non-empty lists are handled item by item in onItem.
        if (resultList.isEmpty()) {
            scanFailedTip.show(supportFragmentManager)
        }
    }

    private fun startScanning() {
        // The listener is attached here rather than in initView, so no callbacks arrive before the
        // delayed start.
        scanManager.addListener(this)
        scanManager.startScanDelayed()
    }

    override fun onScanStart() {}

    override fun onScanStop() {

    }

    override fun onScanFinish() {
        scanFailedTip.show(supportFragmentManager)
    }

    override fun onDestroy() {
        // Removing the pending start first means a page closed within three seconds never begins
        // scanning.
        findViewById<TitleBar>(R.id.title_bar).removeCallbacks(startScanRunnable)
        super.onDestroy()
        scanManager.stopScan()
        scanManager.removeListener(this)
    }

    private val backTip by lazy {
        TipDialog.Builder("对不起，您还没有完成手机和超能镜的配对连接")
            .setRightButton("确定") {
                it.dismiss()
                finishWithBusEvent()
            }
            .build()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Pausing resets the wave and cancels the animators, and onResume starts all of them
        // again.
        findViewById<CircleWaveView>(R.id.circle_wave_view).reset()
        cancelAnimators()
    }

    override fun onResume() {
        super.onResume()
        findViewById<CircleWaveView>(R.id.circle_wave_view).startWave()
        findViewById<ImageView>(R.id.img_animator_1).also { startPulseAnimator(it, 1000L) }
        findViewById<ImageView>(R.id.img_animator_2).also { startPulseAnimator(it, 2000L) }
        findViewById<ImageView>(R.id.img_animator_3).also { startPulseAnimator(it, 3000L) }
    }

    /**
     * Collects every animator started in onResume so cancelAnimators can reach them.
     */
    private val animators = ArrayList<ValueAnimator>()
    /**
     * With a durationMillis of 1000 ms, one move from 0 to 50 px and back takes 2000 ms because
     * of REVERSE. The three images use 1000, 2000 and 3000 ms, so they
     * drift out of step.
     */
    private fun startPulseAnimator(view: ImageView, durationMillis: Long) {
        val translateAnimator = ValueAnimator.ofFloat(0f, 50f)
        translateAnimator.addUpdateListener {
            // Each frame writes the animated value straight to translationY, moving the image down
            // by up to 50 px.
            val translation = it.animatedValue as Float
            view.translationY = translation
        }
        translateAnimator.duration = durationMillis
        // With infinite repeats, only cancel() stops the animator.
        translateAnimator.repeatCount = ValueAnimator.INFINITE
        translateAnimator.repeatMode = ValueAnimator.REVERSE
        translateAnimator.start()
        animators.add(translateAnimator)
    }

    private fun cancelAnimators() {
        animators.forEach {
            it.cancel()
        }
    }

    private fun finishWithBusEvent() {
        // Other bus subscribers to this tag receive the event before the connect page opens with
        // type 1 and this page finishes.
        BusUtils.post("bus_finish_activity")
        ConnectNavigator.openConnectPage(this, 1, true)
        finish()
    }
}
