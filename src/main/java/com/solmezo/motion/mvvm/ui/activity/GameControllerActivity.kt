/*
 * Runs front-camera pose detection and forwards each set of detected pose coordinates to the
 * connected device through DeviceManager, tagged with gameId. Granting camera permission leads to
 * onCameraReady, which attaches a PoseDetectorProcessor to the CameraSource and then starts the
 * preview. Pose state changes switch hint views and play sounds on the UI thread, and
 * hasDetectedPose separates the first detection from later ones. A closed or failed connection
 * shows a reconnect popup and starts a retry loop driven by message 1 on the main-thread handler,
 * which connectSuccess stops. onDestroy unregisters the listeners, releases the camera and player,
 * and clears the handler.
 */
package com.solmezo.motion.mvvm.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.config.PatternRegistry
import app.dialog.ButtonProxy
import app.ble.device.ConnectListener
import app.ble.device.StringCallback
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityGameControllerBinding
import com.solmezo.motion.dialog.TipPop
import com.solmezo.motion.entity.DeviceConnectMessageBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.ui.dialog.NoDeviceTipDialog
import com.solmezo.motion.mvvm.viewmodel.DefaultViewModel
import com.solmezo.motion.util.device.DeviceManager
import com.evvero.pose.posedetector.PoseDetectorProcessor
import com.evvero.pose.posedetector.PoseDetectorProcessor.CountStatus
import com.yanzhenjie.permission.AndPermission
import com.gyf.immersionbar.ImmersionBar
import java.io.IOException
import pose.camera.CameraSource
import pose.overlay.CountCallback

class GameControllerActivity :
    BaseMVVMActivity<DefaultViewModel, ActivityGameControllerBinding>(),
    ConnectListener,
    StringCallback {
    /**
     * Set to true on the first "detected" report and never reset. Before that, "lost" reports are
     * ignored. After it, a repeated "detected" hides the hints instead of replaying the intro hint
     * and sound.
     */
    private var hasDetectedPose = false

    /**
     * Created on first use, which is startPoseDetection after camera permission is granted. It
     * draws into graphicOverlay.
     */
    private val cameraSource by lazy {
        CameraSource(this, binding.graphicOverlay)
    }
    /**
     * Throws if the "gameId" extra is missing. start never launches with an empty id.
     */
    private val gameId by lazy { intent.getStringExtra("gameId")!! }

    override fun initViews() {
    }

    /**
     * Handles only what == 1. Each message 1 posts itself again after 2000 ms, so once started the
     * loop runs until removeMessages(1) or onDestroy clears it. Returning true marks the message
     * as handled.
     */
    private val handler =
        Handler(Looper.getMainLooper()) {
            when (it.what) {
                // 设备未就绪时每两秒尝试重连
                1 -> {
                    if (!DeviceManager.instance.isDeviceReady(1)) {
                        DeviceManager.instance.switchToSavedDevice(1)
                    }
                    // Posted again whether or not the device was ready, so the loop keeps ticking
                    // even while connected until it is removed.
                    it.target.sendEmptyMessageDelayed(1, 2000)
                }
            }
            true
        }
    /**
     * Posted 3000 ms after the first detection to hide the intro hint. Losing the pose cancels it.
     */
    private val hideHintTask =
        Runnable {
            binding.contentLayout.visibility = View.INVISIBLE
        }

    private val noDeviceTipDialog by lazy {
        NoDeviceTipDialog()
    }

    /**
     * One player is reused by every playResource call and is released in onDestroy.
     */
    private val mediaPlayer by lazy {
        MediaPlayer()
    }

    // 与镜面断开连接时的重连提示
    private val deviceNoConnectPop by lazy {
        TipPop(
            this,
            "当前与镜面断开连接\n正在尝试重连中.....",
            null,
            null,
            ButtonProxy("取消等待") {
                // The cancel button sends the same exit frame as btnExit before closing.
                DeviceManager.instance.sendRaw(
                    "04",
                    gameId,
                    "02",
                )
                finish()
            },
            false,
            false,
        )
    }

    override fun initData() {
        // The status listener is added here, but the message listener is added two seconds later
        // in initView. Both are removed in onDestroy.
        DeviceManager.instance.addDeviceStatusListener(this)
    }

    override fun initView() {
        statusBar?.visibility = View.GONE
        titleBar?.visibility = View.GONE
        // Lays the toolbar out under the status bar and uses light status-bar text.
        ImmersionBar.with(this, false).run {
            titleBar(binding.toolbar)
            statusBarDarkFont(false)
            init()
        }
        setOnDebouncedClickListener(binding.btnExit) {
            // Exit notifies the device with the exit frame before closing. titleBack only closes
            // and sends nothing.
            DeviceManager.instance.sendRaw(
                "04",
                gameId,
                "02",
            )
            finish()
        }
        setOnDebouncedClickListener(binding.titleBack) {
            finish()
        }
        // The camera starts only from the granted branch. Denial shows a toast and closes the
        // screen.
        requestCameraPermission()
        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // 延迟两秒获取设备消息监听
        handler.postDelayed(
            {
                // Posted on the same handler, so removeCallbacksAndMessages(null) in onDestroy
                // cancels the registration if the screen closes within the delay.
                DeviceManager.instance.addDeviceMessageListener(this)
            },
            2000,
        )
    }

    private fun requestCameraPermission() {
        AndPermission
            .with(this).runtime()
            .permission(Manifest.permission.CAMERA)
            .onGranted {
                onCameraReady()
            }.onDenied {
                ToastUtils.showLong("应用需要您的相机权限，拒绝可能导致无法使用该功能")
                finish()
            }.start()
    }

    private fun onCameraReady() {
        // The frame processor is attached before the preview starts.
        startPoseDetection()
        startPreview()
    }

    private fun startPoseDetection() {
        try {
            cameraSource.setFacing(CameraSource.CAMERA_FACING_FRONT)
            // Starts in POSITION_CHECK and moves to START_COUNT on each "detected" report.
            cameraSource.setCountStatus(CountStatus.POSITION_CHECK)
            val poseDetectorProcessor =
                PoseDetectorProcessor(
                    this,
                    """{"left":0.1,"top":0.1,"right":0.9,"bottom":0.98}""",
                    true,
                    object : CountCallback {
                        override fun onPoseCoordinates(coordinates: String?) {
                            // Null or empty coordinates are dropped. Any other string is sent as
                            // is in a raw frame with gameId.
                            if (!coordinates.isNullOrEmpty()) {
                                DeviceManager.instance.sendRaw(
                                    "04",
                                    gameId,
                                    "24",
                                    coordinates,
                                )
                            }
                        }

                        override fun onStateChanged(detected: Boolean) {
                            Log.i("PoseDetectCallback", detected.toString())
                            // Views and hasDetectedPose are only touched inside runOnUiThread, so
                            // they are read and written on the main thread.
                            runOnUiThread {
                                // Before the first detection, a "lost" report does nothing, so no
                                // out-of-frame warning appears while the user is still getting
                                // into position.
                                if (!hasDetectedPose && !detected) return@runOnUiThread
                                if (detected) {
                                    cameraSource.setCountStatus(CountStatus.START_COUNT)
                                    // First detection: play the "yes" sound, hide the title, show
                                    // contentLayout and schedule it to hide after 3 s. Later
                                    // detections just hide both views.
                                    if (!hasDetectedPose) {
                                        playSound(detected)
                                        binding.run {
                                            titleText.visibility = View.INVISIBLE
                                            contentLayout.visibility = View.VISIBLE
                                            handler.postDelayed(hideHintTask, 3000)
                                        }
                                    } else {
                                        binding.run {
                                            titleText.visibility = View.INVISIBLE
                                            contentLayout.visibility = View.INVISIBLE
                                        }
                                    }
                                    hasDetectedPose = true
                                } else {
                                    // Lost pose: cancel the pending hide, hide the content, show
                                    // the out-of-frame title and play the "no" sound.
                                    handler.removeCallbacks(hideHintTask)
                                    binding.contentLayout.visibility = View.INVISIBLE
                                    binding.titleText.run {
                                        visibility = View.VISIBLE
                                        text = "出框了，快回来！"
                                    }
                                    playSound(detected)
                                }
                            }
                        }

                        override fun onCountChanged(count: Int) {
                        }

                        override fun onProgressChanged(
                            progress: Float,
                            total: Int,
                        ) {
                        }

                        override fun onCountInfo(
                            count: Int,
                            progress: Float,
                            total: Int,
                        ) {
                        }
                    },
                )
            cameraSource.setMachineLearningFrameProcessor(poseDetectorProcessor)
        } catch (e: Exception) {
            // Any setup exception is shown in a toast with its message, and the screen stays open
            // without a processor.
            ToastUtils.showLong("相机出问题了,请联系App开发人员。" + e.message)
        }
    }

    private fun playResource(id: Int) {
        try {
            // While a sound is playing, new requests are dropped rather than queued, so a quick
            // detected/lost sequence may play only the first sound.
            if (mediaPlayer.isPlaying) return
            mediaPlayer.reset()
            mediaPlayer.setDataSource(
                this,
                Uri.parse("android.resource://$packageName/$id"),
            )
            mediaPlayer.setOnCompletionListener {
                // Resetting on completion returns the player to idle, so the next call can set a
                // new data source.
                mediaPlayer.reset()
            }
            mediaPlayer.setOnPreparedListener {
                mediaPlayer.start()
            }
            // Any exception from reset, setDataSource or prepare is swallowed, so a failed sound
            // is silent.
            mediaPlayer.prepare()
        } catch (_: Exception) {
        }
    }

    private fun playSound(detected: Boolean) {
        if (detected) {
            playResource(R.raw.input_yes)
        } else {
            playResource(R.raw.input_no)
        }
    }

    override fun onData(message: String) {
        // Any message matching anyDir02 closes the screen. All other messages are ignored.
        if (PatternRegistry.anyDir02.containsMatchIn(message)) {
            finish()
        }
    }

    override fun connectStart() {
    }

    override fun connectClosed() {
        // connectClosed and connectFailed both go to checkDeviceConnection. connectStart does
        // nothing.
        checkDeviceConnection()
    }

    override fun connectFailed(
        code: Int,
        msg: String,
    ) {
        checkDeviceConnection()
    }

    // 检查设备连接状态
    private fun checkDeviceConnection() {
        // Removing message 1 before posting keeps a single retry loop. When isShowing() is false, showPopupWindow()
        // runs and retrying starts at once. Otherwise the pending retry is replaced by one a
        // second later.
        if (!deviceNoConnectPop.isShowing()) {
            deviceNoConnectPop.showPopupWindow()
            handler.removeMessages(1)
            handler.sendEmptyMessage(1)
        } else {
            handler.removeMessages(1)
            handler.sendEmptyMessageDelayed(1, 1000)
        }
    }

    override fun connectSuccess(deviceMessage: DeviceConnectMessageBean) {
        // 如果设备断开连接Pop显示着，关闭掉
        if (deviceNoConnectPop.isShowing()) {
            // Dismisses the reconnect popup, and removing message 1 stops the retry loop.
            deviceNoConnectPop.dismiss()
        }
        handler.removeMessages(1)
    }

    override fun createViewModel(): DefaultViewModel {
        return ViewModelProvider(this).get(
            DefaultViewModel::class.java,
        )
    }

    override fun getLayoutId() = R.layout.activity_game_controller

    private fun startPreview() {
        try {
            // On IOException the camera is released without a toast, so the preview stays blank.
            binding.cameraPreview.start(cameraSource, binding.graphicOverlay)
        } catch (e: IOException) {
            // The same release() call as in onDestroy.
            cameraSource.release()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed first so device callbacks stop touching this activity while it is
        // torn down.
        DeviceManager.instance.removeDeviceStatusListener(this)
        DeviceManager.instance.removeDeviceMessageListener(this)
        cameraSource.release()
        // 删除所有消息
        handler.removeCallbacksAndMessages(null)
        try {
            mediaPlayer.stop()
            mediaPlayer.release()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    companion object {
        fun start(
            context: Context,
            gameId: String,
        ) {
            // An empty id returns without launching, so a screen started from here never gets an
            // empty gameId.
            if (gameId.isEmpty()) return
            context.startActivity(
                Intent(
                    context,
                    GameControllerActivity::class.java,
                ).putExtra(
                    "gameId",
                    gameId,
                ),
            )
        }
    }
}
