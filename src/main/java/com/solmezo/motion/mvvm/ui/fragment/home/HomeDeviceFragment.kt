/*
 * Runs the home-screen controller for a mirror device: a pager of device cards, a bottom grid of
 * fixed device buttons, a top grid of buttons built from the running task, and media-style middle
 * controls. Incoming device strings reach ReceiveMessageCallback, which may open a progress menu
 * for volume or brightness and then passes the string to the view model's fixed dispatcher, and to
 * the button dispatcher when the fixed one does not claim it. Connection events reach
 * DeviceConnectCallback, which refreshes the view model status. The view model's LiveData then
 * rebuilds the bottom buttons and, after a task load, the top and middle buttons. State shared
 * between handlers includes the selected card (stored as DeviceManager's pending connect type),
 * voiceControllerType and currentBottomMenuType.
 */
package com.solmezo.motion.mvvm.ui.fragment.home

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.databinding.FragmentHomeDeviceBinding
import com.solmezo.motion.dialog.LightScreenPopUtil
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.DeviceConnectMessageBean
import com.solmezo.motion.entity.device.DeviceButton
import com.solmezo.motion.entity.device.DeviceStatusManagerBean
import com.solmezo.motion.entity.device.DeviceTaskBean
import com.solmezo.motion.mvvm.base.BaseMVVMFragment
import com.solmezo.motion.mvvm.customView.mirrorPager.mirrorButton.MirrorButton
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.activity.DeviceImageProjectionActivity
import com.solmezo.motion.mvvm.ui.activity.GameControllerActivity
import com.solmezo.motion.mvvm.ui.activity.YouthScanReadyActivity
import com.solmezo.motion.mvvm.ui.activity.deviceController.YouthDeviceInfoActivity
import com.solmezo.motion.mvvm.ui.adapter.HomeDeviceAdapter
import com.solmezo.motion.mvvm.ui.dialog.DeviceProjectScreenDialog
import com.solmezo.motion.mvvm.viewmodel.home.HomeDeviceViewModel
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.popup.DeviceExternalBottomMenu
import com.solmezo.motion.popup.DeviceProgressBottomMenu
import com.solmezo.motion.ui.device.NormalDeviceInfoActivity
import com.solmezo.motion.util.device.DeviceManager
import com.solmezo.motion.util.homeDeviceController.blueMessageHelper.CourseAndGamePushHelper
import app.voice.command.BooleanCommandHandler
import app.voice.command.LiteralButtonHandler
import app.voice.command.MirrorButtonLightHandler
import app.voice.command.DeviceEventHandler
import com.solmezo.motion.util.homeDeviceController.handler.MirrorButtonMuteHandler
import app.voice.command.MirrorButtonPowerHandler
import app.voice.command.MirrorButtonToggleHandler
import app.voice.command.ModeSwitchHandler
import app.voice.command.ScreenToastCommandHandler
import app.voice.command.StateSwitchHandler
import app.voice.command.SupplierCommandHandler
import com.solmezo.motion.util.homeDeviceController.strategy.GameStrategy
import com.solmezo.motion.util.connect.BlueControl
import app.ble.device.ConnectListener
import app.ble.device.ConnectNavigator
import app.ble.device.StringCallback
import app.util.dpToPx
import app.util.setOnDebouncedClickListener
import app.util.showUtilsToast
import app.ui.mirror.button.MirrorButtonBuilder
import app.config.PatternRegistry
import app.bluetooth.provision.RegexPatterns
import app.bluetooth.provision.WifiPayloadEncoder
import com.youth.banner.transformer.ScaleInTransformer
import java.util.LinkedHashMap
import kotlin.properties.Delegates

/**
 * 首页设备控制 fragment
 */
class HomeDeviceFragment : BaseMVVMFragment<HomeDeviceViewModel, FragmentHomeDeviceBinding>() {

    /**
     * Kept as fields so the same instances registered with DeviceManager in initData can be
     * removed in onDestroy.
     */
    private val deviceConnectListener = DeviceConnectCallback()
    private val receiveMessageListener = ReceiveMessageCallback()

    /**
     * Top-grid buttons keyed by title. A LinkedHashMap keeps insertion order, which becomes the
     * display order, and a later button with an existing title replaces the earlier one in its
     * original slot.
     */
    private val topButtonList = LinkedHashMap<String, MirrorButton>()
    /**
     * Bottom-grid buttons keyed by title. loadBottomButton clears and refills this map on every
     * call.
     */
    private val bottomButtonList = LinkedHashMap<String, MirrorButton>()
    /**
     * Which progress menu is open: 10001 main volume, 10002 brightness, 10003 video volume. onData
     * sets it and onProgressSelected reads it to pick the command prefix. While it is null, a
     * selected progress sends nothing.
     */
    private var currentBottomMenuType: Int? = null

    /**
     * Type of the last task whose buttons were refreshed in onSuccess. The value 999 switches the
     * finish dialog to the call wording.
     */
    private var eventType = 0

    /**
     * Lazy because it needs requireContext(), which is only valid once the fragment is attached.
     */
    private val deviceProgressBottomMenu by lazy {
        DeviceProgressBottomMenu(requireContext())
    }

    private val deviceScreenDialog by lazy {
        DeviceProjectScreenDialog()
    }

    private val deviceExternalBottomMenu by lazy {
        DeviceExternalBottomMenu(requireContext(), requireActivity())
    }

    /**
     * notNull delegate: reading it before loadBottomButton has run throws IllegalStateException.
     * The ModeSwitchHandler and the HDMI listener both read it.
     */
    private var openDeviceBtn: MirrorButton by Delegates.notNull()
    /**
     * These three stay null unless the connected device type is 1. Code that touches them uses
     * safe calls.
     */
    private var hdmiBtn: MirrorButton? = null
    private var imageProjectionBtn: MirrorButton? = null

    private var cameraBtn: MirrorButton by Delegates.notNull()
    private var partsBtn: MirrorButton by Delegates.notNull()
    private var voiceBtn: MirrorButton by Delegates.notNull()
    private var brightnessBtn: MirrorButton by Delegates.notNull()
    private var projectionDirectionBtn: MirrorButton? = null

    private val deviceAdapter = HomeDeviceAdapter()

    private val topButtonCellWidth = dpToPx(58f)
    /**
     * Makes checkDeviceScreenStatus jump the device pager to the last-used card only on its first
     * run, so later resumes keep the user's choice.
     */
    private var isFirstLoadDevice = true

    /**
     * Assigned in initView. Launching it before that throws UninitializedPropertyAccessException.
     */
    lateinit var openBlueRegister: ActivityResultLauncher<Intent>


    /**
     * Shown when card type 1 has no saved connection ready. The right button starts the scan flow,
     * and the left button opens the connect page with argument 0.
     */
    private val yuppWifiTipDialog by lazy {
        TipDialog.Builder("魅镜网络WIFI设置")
            .setRightButton("设置WIFI") {
                startActivity(Intent(requireContext(), YouthScanReadyActivity::class.java))
            }
            .setLeftButton("已设置，去连接") {
                ConnectNavigator.openConnectPage(requireContext(), 0)
            }.build()
    }

    //亮度调节
    private fun brightnessController() {
        // Sends a fixed string through DeviceManager.setDeviceName. The brightness menu itself
        // opens later, in onData, when a matching device string arrives.
        DeviceManager.instance.setDeviceName("F3020503FF")
    }

    //视频音量调节
    private fun videoVoiceController() {
        // Builds the string from the command sender's prefix and suffix. If commandSender() is
        // null, Kotlin string templates insert the text "null" for both parts.
        DeviceManager.instance.setDeviceName("F3${viewModel.commandSender()?.prefix()}${viewModel.commandSender()?.suffix()}0FFF")
    }

    //音量调节
    private var voiceControllerType = DIALOG_VOICE

    /**
     * Wires every view and listener. loadFixedMessageHelper runs first, and loadBottomButton runs
     * here so the notNull buttons exist before any handler reads them.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        loadFixedMessageHelper()
        binding.secondPager.attachIndicator(binding.topIndicator)
        binding.bottomPager.attachIndicator(binding.bottomIndicator)
        // registerForActivityResult must be called while the fragment is being created, before it
        // is started; the Activity Result API throws IllegalStateException otherwise.
        openBlueRegister =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Runs after the Bluetooth-enable request. On RESULT_OK: if card 0's deviceStatus
                // is 0, or no saved connection is ready, it opens the connect page. Otherwise it
                // reconnects the saved device for the pending type and re-enables failure toasts.
                if (it.resultCode == Activity.RESULT_OK) {
                    if (viewModel.deviceAt(0).deviceStatus == 0) {
                        ConnectNavigator.openConnectPage(requireActivity(), 0)
                    } else {
                        val deviceManager = DeviceManager.instance
                        if (!deviceManager.isSavedConnectReady()) {
                            ConnectNavigator.openConnectPage(requireActivity(), 0)
                        } else {
                            canShowConnectTip = true
                            deviceManager.connectSavedDevice(deviceManager.getPendingConnectType())
                        }
                    }
                }
            }

        // Copies the device list once. offscreenPageLimit is set to its size so every card stays
        // laid out. ViewPager2 rejects a limit of 0, so the list must not be empty here.
        deviceAdapter.list.addAll(viewModel.deviceList().deviceArrayList)
        // Child 0 of a ViewPager2 is its internal RecyclerView. The overscroll and clipping
        // settings are applied there.
        binding.devicePager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER // 去除拖到边界显示阴影
        (binding.devicePager.getChildAt(0) as ViewGroup).clipChildren =
            false // 允许子view绘制到自身范围之外
        binding.devicePager.adapter = deviceAdapter
        deviceAdapter.bindViewPager(binding.devicePager)
        // Bottom buttons are laid out four per page.
        binding.bottomPager.setButtons(loadBottomButton(requireContext()), 4)
        binding.devicePager.offscreenPageLimit = deviceAdapter.list.size
        val compositeTransformer = CompositePageTransformer()
        compositeTransformer.addTransformer(ScaleInTransformer(0.5f))
        binding.devicePager.setPageTransformer(compositeTransformer)
        // Touches on the bottom frame are forwarded to the device pager's RecyclerView so swiping
        // there moves the cards. Returning true consumes them, so views under the frame never see
        // them.
        binding.bottomFrame.setOnTouchListener { _, event ->
            // 将事件转发给设备卡片列表处理
            binding.devicePager.getChildAt(0).onTouchEvent(event)
            true
        }
        binding.devicePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Maps the page index to a pending connect type: page 0 to 0, page 1 to 1, any
                // other page to -1. The add, settings and connect handlers below read it back.
                DeviceManager.instance.setPendingConnectType(
                    when (position) {
                        0 -> 0
                        1 -> 1
                        else -> -1
                    }
                )
                // Every page change resets the bound status to the default status and redraws the
                // footer divider.
                binding.deviceStatus = viewModel.defaultStatus()
                loadDeviceStatusTip()
            }
        })

        // Card type 1 goes to the scan flow. Every other value, including -1, goes to the connect
        // page.
        binding.imgAddDevice.setOnDebouncedClickListener {
            if (DeviceManager.instance.getPendingConnectType() == 1) {
                val intent = Intent(requireContext(), YouthScanReadyActivity::class.java)
                startActivity(intent)
            } else {
                ConnectNavigator.openConnectPage(requireContext(), 0)
            }
        }

        binding.imgSetting.setOnDebouncedClickListener {
            // Shows the tip when the connected device type differs from the selected card, unless
            // the selected card is type 1. For example, device type 0 with card 1 opens
            // YouthDeviceInfoActivity, while device type 1 with card 0 shows the tip.
            if (DeviceManager.instance.getDeviceType() != DeviceManager.instance.getPendingConnectType() && DeviceManager.instance.getPendingConnectType() != 1) {
                TipDialog.Builder("请连接智能镜")
                    .setRightButton("确定") {

                    }.build().show(childFragmentManager)
            } else {
                when (DeviceManager.instance.getPendingConnectType()) {
                    1 -> {
                        val intent = Intent(requireContext(), YouthDeviceInfoActivity::class.java)
                        startActivity(intent)
                    }

                    else -> NormalDeviceInfoActivity.start(requireActivity())
                }
            }
        }
        // Connect button. It checks Bluetooth only for card type 0, then either reconnects the
        // saved device or starts a new connection.
        binding.shadowConnectDevice.setOnDebouncedClickListener {

            val blueControl = DeviceManager.instance
            val type = blueControl.getPendingConnectType()
            // If Bluetooth is off, the dialog's action launches the system enable request and the
            // click stops here. The result continues in the openBlueRegister callback.
            if (type == 0) {
                if (!BlueControl.isBluetoothEnabled()) {
                    BusinessDialogTool.configureMirrorNetworkDialog(requireContext(), {
                        openBlueRegister.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                    }).show(childFragmentManager)
                    return@setOnDebouncedClickListener
                }
            }
            // Set before connecting so connectFailed shows its toast. It is only ever set to true
            // in this class.
            canShowConnectTip = true
            // No saved connection: card type 1 shows the WIFI tip and stops, and other cards open
            // the connect page. A saved connection is reconnected directly.
            if (!blueControl.isSavedConnectReady()) {
                if (blueControl.getPendingConnectType() == 1) {
                    yuppWifiTipDialog.show(childFragmentManager)
                    return@setOnDebouncedClickListener
                } else {
                    ConnectNavigator.openConnectPage(requireContext(), 0)
                }
            } else {
                blueControl.connectSavedDevice(blueControl.getPendingConnectType())
            }
        }

        // Each transport button shows the loading dialog and then sends its command. When
        // commandSender() is null the command is skipped, but the dialog still shows.
        binding.mirrorControllerNext.setOnDebouncedClickListener {
            loadingDialog.show(childFragmentManager, 2000)
            viewModel.commandSender()?.next()
            // 下一曲
        }
        binding.mirrorControllerLast.setOnDebouncedClickListener {
            loadingDialog.show(childFragmentManager, 2000)
            viewModel.commandSender()?.previous()
            // 上一曲
        }
        binding.mirrorControllerFastForward.setOnDebouncedClickListener {
            loadingDialog.show(childFragmentManager, 2000)
            viewModel.commandSender()?.fastForward()
            //快进
        }
        binding.mirrorControllerBackOff.setOnDebouncedClickListener {
            loadingDialog.show(childFragmentManager, 2000)
            viewModel.commandSender()?.backOff()
            // 快退
        }
        binding.mirrorControllerPlay.setOnDebouncedClickListener {
            // Selected means paused: a tap then sends play, otherwise pause, and the state flips.
            // loadMiddleButton clears the selection when play is enabled, so the first tap sends
            // pause.
            if (binding.mirrorControllerPlay.isSelected) {
                viewModel.commandSender()?.play()
            } else {
                viewModel.commandSender()?.pause()
            }
            binding.mirrorControllerPlay.isSelected = !binding.mirrorControllerPlay.isSelected
        }
        binding.llFinish.setOnDebouncedClickListener {
            // eventType 999 chooses the call wording for both the dialog text and the closing
            // toast. Any other type uses the course wording.
            val courseTip = if (eventType == 999) {
                resources.getString(R.string.finish_current_video_call)
            } else {
                resources.getString(R.string.finish_current_course)
            }
            val tip = if (eventType == 999) {
                resources.getString(R.string.call_over)
            } else {
                resources.getString(R.string.course_over)
            }
            // On confirm, the task end is sent, the local controller state is reset with
            // finishController, and the toast is shown.
            BusinessDialogTool.exitCourseDialog(requireContext(), {
                // The running task's controller ends it on the mirror (and the room on the server).
                viewModel.sendCurrentTask()
                finishController()
                showUtilsToast(tip)
            }, content = courseTip).show(childFragmentManager)
        }
        // Turns a chosen progress into a command for the open menu. For example, progress 40 with
        // menu type 10002 sends buildTypedSegment("F3020504", "40") through setDeviceName. Type
        // 10003 builds its prefix from the command sender, so a null sender inserts "null".
        deviceProgressBottomMenu.setProgressListener(object :
            DeviceProgressBottomMenu.ProgressListener {
            override fun onProgressSelected(progress: Int) {
                when (currentBottomMenuType) {
                    10001 -> {
                        DeviceManager.instance.setDeviceName(
                            WifiPayloadEncoder.buildTypedSegment(
                                "F3020502",
                                progress.toString()
                            )
                        )
                    }

                    10002 -> {
                        DeviceManager.instance.setDeviceName(
                            WifiPayloadEncoder.buildTypedSegment(
                                "F3020504",
                                progress.toString()
                            )
                        )
                    }

                    10003 -> {
                        DeviceManager.instance.setDeviceName(
                            WifiPayloadEncoder.buildTypedSegment(
                                "F3${viewModel.commandSender()?.prefix()}${viewModel.commandSender()?.suffix()}10",
                                progress.toString()
                            )
                        )
                    }
                }
            }
        })
    }

    /**
     * Called 500 ms after resume or unhide. It queries the device with the same raw command
     * connectSuccess sends, and schedules the check commands of both button pagers. On the first
     * call only, it moves the pager to the last connection's type, or to card 1 when none is
     * saved.
     */
    private fun checkDeviceScreenStatus() {
        val deviceManager = DeviceManager.instance
        deviceManager.sendRaw("02", "05", "0D")
        binding.bottomPager.sendCheckCommandsLater()
        binding.secondPager.sendCheckCommandsLater()
        if (isFirstLoadDevice) {
            val bean = deviceManager.loadLastConnectMessage()
            if (bean != null) {
                binding.devicePager.setCurrentItem(bean.connectType, false)
            } else {
                binding.devicePager.setCurrentItem(1, false)
            }
            isFirstLoadDevice = false
        }
    }

    //增加音量
    fun addVoice() {
        // Sends the same command as the volume button, but with SYSTEM_VOICE_ADD set, so the reply
        // does not open the volume menu.
        voiceControllerType = SYSTEM_VOICE_ADD
        voiceController()
    }

    //减少音量
    fun downVoice() {
        // SYSTEM_VOICE_DOWN also keeps the volume dialog closed when the reply arrives.
        voiceControllerType = SYSTEM_VOICE_DOWN
        voiceController()
    }

    /**
     * When visible and not hidden, asks ConnectNavigator to connect if needed. onHiddenChanged
     * makes the same call when the fragment is shown again.
     */
    override fun onUserVisible() {
        if (!isHidden) {
            ConnectNavigator.connectIfNeeded(100, 1) { }
        }
    }

    /**
     * Registers the handlers on the view model's fixed dispatcher. ReceiveMessageCallback passes
     * every device string there first.
     */
    private fun loadFixedMessageHelper() {
        viewModel.fixedDispatcher().addHandler(
            ScreenToastCommandHandler { isBackTip ->
                if (isBackTip) {
                    //返回
                    finishController()
                } else {
                    // A non-back tip reloads the status, which reaches initLiveDataBean through
                    // statusLiveData.
                    viewModel.refreshStatus()
                }
            }
        )
        // A supplier command ends the controller locally and returns false to the dispatcher.
        viewModel.fixedDispatcher().addHandler(SupplierCommandHandler {
            finishController()
            Log.i("fixedHelper", "loadFixedMessageHelper: 收到游戏结束指令")
            false
        })
        // The push result closes the loading dialog either way and restores its cancelability.
        // Success reloads the status, and failure resets the controller with finishController.
        viewModel.fixedDispatcher()
            .addHandler(CourseAndGamePushHelper(requireContext()) { isSuccess ->
                if (isSuccess) {
                    loadingDialog.setCancelable(true)
                    loadingDialog.dismiss()
                    viewModel.refreshStatus()
                } else {
                    loadingDialog.setCancelable(true)
                    loadingDialog.dismiss()
                    finishController()
                }
                false
            })
        // Keeps the power button in step with device reports. Selected pairs with the boot_down
        // title, matching the state openDeviceBtn's own listener leaves after sending "1".
        viewModel.fixedDispatcher().addHandler(ModeSwitchHandler {
            if (it) {
                openDeviceBtn.isSelected = true
                openDeviceBtn.title = openDeviceBtn.context.resources.getString(R.string.yupp_device_manager_boot_down)
            } else {
                openDeviceBtn.isSelected = false
                openDeviceBtn.title = openDeviceBtn.context.resources.getString(R.string.yupp_device_manager_boot_up)
            }
        })
        viewModel.fixedDispatcher().addHandler(BooleanCommandHandler {
            cameraBtn.isSelected = it
        })

        // Sets HDMI selection from a reported state. When hdmiBtn is null the report is ignored.
        viewModel.fixedDispatcher().addHandler(StateSwitchHandler {
            hdmiBtn?.isSelected = it
        })

        // Completes an HDMI tap: the listener only queries and shows a non-cancelable loading
        // dialog. The selection flips here, and only when the handler reports true.
        viewModel.fixedDispatcher().addHandler(DeviceEventHandler {
            loadingDialog.dismiss()
            loadingDialog.setCancelable(true)
            if (it) {
                hdmiBtn?.let { it.isSelected = !it.isSelected }
            }
        })
    }

    /**
     * Status 2 on the default status selects the tip divider. Any other value uses the plain
     * divider.
     */
    private fun loadDeviceStatusTip() {
        if (viewModel.defaultStatus().deviceStatus == 2) {
            binding.footerDivider.setBackgroundResource(R.drawable.split_device_tip1)
        } else {
            binding.footerDivider.setBackgroundResource(R.drawable.split_device)
        }
    }

    /**
     * 设备连接状态监听
     */
    inner class DeviceConnectCallback : ConnectListener {
        /**
         * Device type 0 shows the connect toast and sets connected mode 1. Other types set mode 0.
         * It then sends the status query, closes the loading dialog and reloads the status.
         */
        override fun connectSuccess(deviceMessage: DeviceConnectMessageBean) {
            val blueControl = DeviceManager.instance
            if (blueControl.getDeviceType() == 0) {
                ToastUtils.showShort(resources.getString(R.string.connect_yuupp))
                blueControl.setConnectedMode(1)
            } else {
                blueControl.setConnectedMode(0)
            }
            blueControl.sendRaw("02", "05", "0D")
            loadingDialog.dismiss()
            viewModel.refreshStatus()
        }

        /**
         * Toasts only while the shared canShowConnectTip is true. Status 503 shows the timeout
         * text, and other statuses show msg unless it is empty. The loading dialog closes in every
         * case.
         */
        override fun connectFailed(status: Int, msg: String) {
            if (canShowConnectTip) {
                if (status == 503) {
                    showUtilsToast("连接超时")
                } else {
                    if (msg.isNotEmpty()) {
                        ToastUtils.showShort(msg)
                    }
                }
            }
            loadingDialog.dismiss()
        }

        override fun connectStart() {

        }

        /**
         * The disconnect toast appears only when the last saved connection type is 0. The refresh
         * is posted to a view so it runs on the main thread after the current work.
         */
        override fun connectClosed() {
            loadingDialog.dismiss()
            val connectMessage = DeviceManager.instance.loadLastConnectMessage()
            if (connectMessage != null) {
                if (connectMessage.connectType == 0) {
                    showUtilsToast("镜面连接已断开")
                }
            }
            binding.imgSetting.post {
                viewModel.refreshStatus()
            }
        }
    }

    /**
     * Rebuilds every bottom button from scratch, so selection states of earlier instances are not
     * carried over; check commands restore them later. Insertion order is power, parts, volume,
     * direction, brightness, camera, HDMI, image projection. Device type 1 gets all 8, which fill
     * two pages of 4, and other types get 5.
     */
    private fun loadBottomButton(context: Context): List<MirrorButton> {
        bottomButtonList.clear()
        openDeviceBtn =
            MirrorButtonBuilder(requireContext())
                .setTitleText(resources.getString(R.string.yupp_device_manager_boot_up))
                .setCheckCommand("020505")
                .setImgIconRes(R.drawable.device_controller_toggle)
                .setListener {
                    // Selected sends "2" and shows the boot_up title, otherwise it sends "1" and
                    // shows boot_down. The selection then flips locally without waiting for a
                    // reply.
                    if (it.isSelected) {
                        DeviceManager.instance.sendRaw("02", "05", "06", "2")
                        it.title = requireContext().getString(R.string.yupp_device_manager_boot_up)
                    } else {
                        DeviceManager.instance.sendRaw("02", "05", "06", "1")
                        it.title = requireContext().getString(R.string.yupp_device_manager_boot_down)
                    }
                    it.isSelected = !it.isSelected
                }
                .build()
        cameraBtn = MirrorButtonBuilder(requireContext())
            .setTitleText(resources.getString(R.string.yupp_device_manager_camera))
            .setImgIconRes(R.drawable.open_camera)
            .setListener {
                // Without a connection the tap does nothing, not even toggling the selection.
                if (!DeviceManager.instance.isConnected()) {
                    return@setListener
                }
                if (it.isSelected) {
                    viewModel.commandSender()?.pauseCamera()
                } else {
                    viewModel.commandSender()?.startCamera()
                }
                it.isSelected = !it.isSelected
            }
            .build()
        partsBtn = MirrorButtonBuilder(requireContext())
            .setTitleText(resources.getString(R.string.yupp_device_manager_fitting))
            .setImgIconRes(R.drawable.device_controller_parts)
            .setListener {

                deviceExternalBottomMenu.showPopupWindow()
            }
            .build()
        voiceBtn = MirrorButtonBuilder(requireContext())
            .setTitleText(resources.getString(R.string.yupp_device_manager_volume))
            .setImgIconRes(R.drawable.sound_adjustment)
            .setListener {
                // DIALOG_VOICE lets the device reply open the main volume dialog.
                voiceControllerType = DIALOG_VOICE
                voiceController()
            }
            .build()

        brightnessBtn = MirrorButtonBuilder(requireContext())
            .setTitleText(resources.getString(R.string.yupp_device_manager_brightness))
            .setImgIconRes(R.drawable.device_controller_brightness)
            .setListener {
                brightnessController()
            }
            .build()
        bottomButtonList[openDeviceBtn.title] = openDeviceBtn
        bottomButtonList[partsBtn.title] = partsBtn
        bottomButtonList[voiceBtn.title] = voiceBtn
        // HDMI, image projection and direction buttons exist only for device type 1. Otherwise
        // they are nulled so stale instances from an earlier build are dropped.
        if (DeviceManager.instance.getDeviceType() == 1) {
            hdmiBtn =
                MirrorButtonBuilder(context)
                    .setTitleText(resources.getString(R.string.yupp_device_manager_hdmi))
                    .setImgIconRes(R.drawable.hdmi_switch)
                    .setCheckCommand("020519")
                    .setListener {
                        // HDMI switching needs the power button selected, otherwise a light-screen
                        // prompt opens. The loading dialog is made non-cancelable until
                        // DeviceEventHandler closes it.
                        if (!openDeviceBtn.isSelected) {
                            LightScreenPopUtil.show(requireContext())
                        } else {
                            loadingDialog.setCancelable(false)
                            loadingDialog.show(childFragmentManager)
                            DeviceManager.instance.sendRaw("02", "05", "18")
                        }

                    }
                    .build()
            imageProjectionBtn =
                MirrorButtonBuilder(context)
                    .setTitleText(resources.getString(R.string.yupp_device_manager_image_projection))
                    .setImgIconRes(R.drawable.projection)
                    .setListener {
                        startActivity(
                            Intent(
                                requireContext(),
                                DeviceImageProjectionActivity::class.java
                            )
                        )
                    }
                    .build()
            projectionDirectionBtn =
                MirrorButtonBuilder(context)
                    .setTitleText("横/竖屏")
                    .setImgIconRes(R.drawable.device_controller_heng_shu)
                    .setListener {
                        // Queries the screen direction and shows the dialog. onData updates the
                        // dialog's status when the matching reply arrives.
                        DeviceManager.instance.sendRaw("02", "05", "15")
                        deviceScreenDialog.show(childFragmentManager, "")
                    }
                    .build()
        } else {
            hdmiBtn = null
            imageProjectionBtn = null
            projectionDirectionBtn = null
        }
        // Titles are the keys, so two buttons with the same title would leave only the later one
        // in the grid.
        projectionDirectionBtn?.let {
            bottomButtonList[it.title] = it
        }

        bottomButtonList[brightnessBtn.title] = brightnessBtn
        bottomButtonList[cameraBtn.title] = cameraBtn
        hdmiBtn?.let {
            bottomButtonList[it.title] = it
        }
        imageProjectionBtn?.let {
            bottomButtonList[it.title] = it
        }
        return bottomButtonList.values.toList()
    }

    /**
     * 设备消息接收监听
     */
    inner class ReceiveMessageCallback : StringCallback {
        /**
         * Tests the string against the three progress patterns in order, then the status patterns.
         * Only the first match acts. A progress reply that arrives while the menu is showing, or
         * while the fragment is paused or hidden, returns at once, so that string also skips both
         * dispatchers.
         */
        override fun onData(s: String) {

            if (RegexPatterns.phoneRegex.containsMatchIn(s)) {
                //判断是否已经显示了对话框
                if (deviceProgressBottomMenu.isShowing ||
                    !isResumed ||
                    isHidden
                ) {
                    return
                }
                // Drops the first 10 and the last 2 characters and decodes the rest. For example,
                // a 16-character string leaves characters 10 to 13. A string shorter than 12
                // characters makes substring throw, and a decoded value that is not an integer
                // makes toInt throw NumberFormatException.
                val substring = s.substring(10, s.length - 2)
                val percentage: Int = WifiPayloadEncoder.hexToStringForPhp(substring).toInt()
                currentBottomMenuType = 10001
                // Only a reply to the volume button (type 1) opens the main volume dialog.
                // addVoice and downVoice set SYSTEM_VOICE_ADD or SYSTEM_VOICE_DOWN first, so their
                // replies update nothing on screen, yet currentBottomMenuType is still set to 10001.
                if (voiceControllerType == DIALOG_VOICE) {
                    deviceProgressBottomMenu.showWithTitle(
                        resources.getString(R.string.set_device_volume),
                        currentBottomMenuType as Int, //10001为主音量
                        percentage
                    )
                }
            } else if (RegexPatterns.urlRegex.containsMatchIn(s)) {
                if (deviceProgressBottomMenu.isShowing
                    || !isResumed || isHidden
                ) {
                    return
                }
                // Same slicing as the main-volume branch. This reply always opens the brightness
                // menu when the guard passes.
                val substring = s.substring(10, s.length - 2)
                val percentage: Int = WifiPayloadEncoder.hexToStringForPhp(substring).toInt()
                currentBottomMenuType = 10002
                deviceProgressBottomMenu.showWithTitle(
                    resources.getString(R.string.set_device_brightness),
                    currentBottomMenuType as Int,  //10002为亮度
                    percentage
                )
            } else if (RegexPatterns.emailRegex.containsMatchIn(s)) {
                if (deviceProgressBottomMenu.isShowing || !isResumed || isHidden) {
                    return
                }
                // Same slicing again. This branch opens the video volume menu.
                val substring = s.substring(10, s.length - 2)
                val percentage: Int = WifiPayloadEncoder.hexToStringForPhp(substring).toInt()
                currentBottomMenuType = 10003
                deviceProgressBottomMenu.showWithTitle(
                    resources.getString(R.string.set_device_video_volume),
                    currentBottomMenuType as Int, //10003为视频音量
                    percentage
                )
            } else {
                // Status replies that set no menu type. None of them returns early, so they still
                // reach the dispatchers below.
                when {
                    PatternRegistry.status051431.containsMatchIn(s) -> {
                        // The camera listener is one-shot: it is called with the reported state
                        // and then cleared, so later replies do nothing until a new listener is
                        // set.
                        checkDeviceCameraListener?.invoke(false)
                        checkDeviceCameraListener = null
                    }

                    PatternRegistry.status051430.containsMatchIn(s) -> {
                        checkDeviceCameraListener?.invoke(true)
                        checkDeviceCameraListener = null
                    }

                    // Both replies restore cancelability and close the loading dialog, including
                    // one made non-cancelable by a button such as save photo.
                    PatternRegistry.ext03132232.containsMatchIn(s) -> {
                        loadingDialog.setCancelable(true)
                        loadingDialog.dismiss()
                    }

                    PatternRegistry.ext03132231.containsMatchIn(s) -> {
                        loadingDialog.setCancelable(true)
                        loadingDialog.dismiss()
                    }

                    // These three replies only set the direction dialog's status field and do not
                    // show the dialog.
                    PatternRegistry.status0515_30ff.containsMatchIn(s) -> {
                        deviceScreenDialog.status = DeviceProjectScreenDialog.DEVICE_CLOSE
                    }

                    PatternRegistry.status051531_5f48.containsMatchIn(s) -> {
                        deviceScreenDialog.status = DeviceProjectScreenDialog.DEVICE_VERTICAL
                    }

                    PatternRegistry.status051531_5f57.containsMatchIn(s) -> {
                        deviceScreenDialog.status = DeviceProjectScreenDialog.DEVICE_HORIZONTAL
                    }
                }
            }
            // The fixed dispatcher sees every string that passed the branches above. The button
            // dispatcher sees it only when the fixed one returns false.
            if (!viewModel.fixedDispatcher().dispatch(s)) {
                viewModel.buttonDispatcher().dispatch(s)
            }
        }
    }

    /**
     * 设置音量大小
     */
    private fun voiceController() {
        // Sends the same string whatever voiceControllerType is. The type only changes how onData
        // handles the reply.
        DeviceManager.instance.setDeviceName("F3020501FF")
    }

    /**
     * One-shot callback for the camera state replies in onData. It is cleared after each call.
     */
    private var checkDeviceCameraListener: ((isOpen: Boolean) -> Unit)? = null

    /**
     * Resets the running task locally. It returns when there is no current status, otherwise it
     * marks the status as 2, stops the next task callback from rebuilding buttons, clears the
     * current command and redraws every card.
     */
    fun finishController() {

        val oldStatus = viewModel.currentStatus() ?: return
        viewModel.currentStatus()?.isNeedRefreshButton = false
        viewModel.currentCommand = null
        oldStatus.deviceStatus = 2
        binding.deviceStatus = viewModel.currentStatus()
        deviceAdapter.notifyItemRangeChanged(0, viewModel.deviceList().deviceArrayList.size)
        viewModel.notifyChanged()
    }

    /**
     * Registers both listeners on DeviceManager and loads the status. onDestroy removes the same
     * instances.
     */
    override fun initData() {
        DeviceManager.instance.addDeviceMessageListener(receiveMessageListener)
        DeviceManager.instance.addDeviceStatusListener(deviceConnectListener)
        viewModel.refreshStatus()
    }

    /**
     * Status changes are handled by initLiveDataBean, which reads the view model rather than the
     * emitted bean.
     */
    override fun initLiveData() {
        viewModel.statusLiveData.observe(this) { newBean -> initLiveDataBean(newBean) }
        // onSuccess only clears the top buttons and their handlers and records the task type. The
        // rebuild happens in dismissLoading, which reads the task from currentStatus rather than
        // from bean.
        viewModel.taskLiveData.observe(this, object : ResourceCallBack<DeviceTaskBean>() {
            override fun onSuccess(bean: DeviceTaskBean) {
                this@HomeDeviceFragment.loadingDialog.dismiss()
                val oldStatus = viewModel.currentStatus() ?: return
                if (oldStatus.isNeedRefreshButton && bean.buttonInfo != null) {
                    topButtonList.clear()
                    viewModel.buttonDispatcher().clear()
                    eventType = bean.type
                }
            }

            override fun dismissLoading() {
                super.dismissLoading()
                this@HomeDeviceFragment.loadingDialog.dismiss()
                val oldStatus = viewModel.currentStatus() ?: return
                // Rebuilds when the status asks for it. Top and middle buttons are loaded only if
                // the task has button info, but the top map is cleared and the pager reset at five
                // per page even without it. The flag is then cleared so a repeat callback does not
                // rebuild.
                if (oldStatus.isNeedRefreshButton) {
                    topButtonList.clear()
                    oldStatus.taskBean?.buttonInfo?.let {
                        viewModel.buttonDispatcher().clear()
                        for (button in (oldStatus.taskBean?.buttonInfo?.top
                            ?: emptyList())) {
                            loadTopButton(requireContext(), button)
                        }
                        for (button in (oldStatus.taskBean?.buttonInfo?.middle
                            ?: emptyList())) {
                            loadMiddleButton(button)
                        }
                    }

                    binding.secondPager.setButtons(topButtonList.values.toList(), 5)
                    oldStatus.isNeedRefreshButton = false
                }
                // Status 3 shows the current task status. Every other value falls back to the
                // default status.
                if (oldStatus.deviceStatus != 3) {
                    binding.deviceStatus = viewModel.defaultStatus()
                } else {
                    binding.deviceStatus = viewModel.currentStatus()

                }
                Log.i("playAnimation", "onCompleted: ")
                deviceAdapter.notifyItemRangeChanged(0, viewModel.deviceList().deviceArrayList.size)
            }
        })
    }

    /**
     * With a current status, it shows the loading dialog while a finish is in progress and binds
     * the current status when finishing or when the status is 3, otherwise the default status. It
     * then rebuilds the bottom buttons, since the device type may have changed, and schedules
     * their check commands. Without a current status only the default status is bound.
     */
    private fun initLiveDataBean(newBean: DeviceStatusManagerBean) {
        if (viewModel.currentStatus() != null) {
            val oldStatus = viewModel.currentStatus()
            val needLoading = oldStatus?.let { it.isFinishControllerIng } ?: false
            if (needLoading) {
                loadingDialog.show(childFragmentManager)
            } else {
                loadingDialog.dismiss()
            }
            if (!needLoading && oldStatus?.deviceStatus != 3) {
                binding.deviceStatus = viewModel.defaultStatus()
            } else {
                binding.deviceStatus = viewModel.currentStatus()
            }
            binding.bottomPager.setButtons(loadBottomButton(requireContext()), 4)
            binding.bottomPager.sendCheckCommandsLater()
        } else {
            binding.deviceStatus = viewModel.defaultStatus()
        }
        loadDeviceStatusTip()
        Log.i("playAnimation", "initLiveData: ")
        deviceAdapter.notifyItemRangeChanged(0, viewModel.deviceList().deviceArrayList.size)
    }

    /**
     * Builds one top button for a task entry and stores it by title. Disabled entries return at
     * once, so every setEnable below receives true. Unknown types add nothing.
     */
    fun loadTopButton(context: Context, deviceButton: DeviceButton) {
        if (!deviceButton.enable) {
            return
        }

        val button = when (deviceButton.type) {
            2 -> { // 静音
                val title = context.resources.getString(R.string.yupp_device_manager_mute)
                val commandBuilder = MirrorButtonBuilder(context)
                    .setTitleText(title)
                    .setImgIconRes(R.drawable.mirror_voice_toggle)
                // The check command is prefix + suffix + code. For example, a prefix "AB" and
                // suffix "CD" give "ABCD19". A null sender or prefix leaves it null, while a null
                // suffix alone inserts "null".
                val checkCommand = viewModel.commandSender()?.prefix()
                    ?.let { "$it${viewModel.commandSender()?.suffix()}19" }
                commandBuilder
                    .setCheckCommand(checkCommand)
                    .setCellWidth(topButtonCellWidth)
                    .setEnable(deviceButton.enable)
                    .setEnableFalseDrawableRes(R.drawable.mirror_voice_disable)
                    .setListener {
                        if (it.isSelected) {
                            viewModel.commandSender()?.mute()
                        } else {
                            viewModel.commandSender()?.unmute()
                        }
                        it.isSelected = !it.isSelected
                    }
                    .build().also {
                        // Registering a handler lets device replies update this button's
                        // selection. Types 4, 17, 19 to 24 and 26 register none, so their state
                        // changes only on taps.
                        viewModel.buttonDispatcher().addHandler(MirrorButtonMuteHandler(it))
                    }
            }

            1 -> { // 麦克风静音
                val title = context.resources.getString(R.string.yupp_device_manager_mute_microphone)
                val commandBuilder = MirrorButtonBuilder(context)
                    .setTitleText(title)
                    .setImgIconRes(R.drawable.device_micro)
                val checkCommand = viewModel.commandSender()?.prefix()
                    ?.let { "$it${viewModel.commandSender()?.suffix()}13" }
                commandBuilder
                    .setCheckCommand(checkCommand)
                    .setCellWidth(topButtonCellWidth)
                    .setEnable(deviceButton.enable)
                    .setEnableFalseDrawableRes(R.drawable.mirror_micro_disable)
                    .setListener {
                        if (it.isSelected) {
                            viewModel.commandSender()?.muteMicrophone()
                        } else {
                            viewModel.commandSender()?.unmuteMicrophone()
                        }
                        it.isSelected = !it.isSelected
                    }
                    .build().also {
                        viewModel.buttonDispatcher().addHandler(MirrorButtonPowerHandler(it))
                    }
            }

            3 -> {//美颜
                val title = resources.getString(R.string.yupp_device_manager_beauty)
                val commandBuilder = MirrorButtonBuilder(context)
                    .setTitleText(title)
                    .setCellWidth(topButtonCellWidth)
                    .setImgIconRes(R.drawable.beauty)
                val checkCommand = viewModel.commandSender()?.prefix()
                    ?.let { "$it${viewModel.commandSender()?.suffix()}0D" }
                commandBuilder
                    .setCheckCommand(checkCommand)
                    .setEnable(deviceButton.enable)
                    .setEnableFalseDrawableRes(R.drawable.mirror_beauty_disable)
                    .setListener {
                        if (it.isSelected) {
                            viewModel.commandSender()?.disableBeauty()
                        } else {
                            viewModel.commandSender()?.enableBeauty()
                        }
                        it.isSelected = !it.isSelected
                    }
                    .build().also {
                        viewModel.buttonDispatcher().addHandler(MirrorButtonToggleHandler(it))
                    }
            }

            4 -> { // 视频音量
                val title = resources.getString(R.string.yupp_device_manager_video_volume)
                MirrorButtonBuilder(context)
                    .setTitleText(title)
                    .setCellWidth(topButtonCellWidth)
                    .setImgIconRes(R.drawable.mirror_video_voice)
                    .setEnable(deviceButton.enable)
                    .setEnableFalseDrawableRes(R.drawable.mirror_video_voice_disable)
                    .setListener {
                        videoVoiceController()
                    }
                    .build()
            }

            5 -> { // 镜面布局
                val title = resources.getString(R.string.yupp_device_manager_mirror_layout)
                MirrorButtonBuilder(context)
                    .setTitleText(title)
                    .setCellWidth(topButtonCellWidth)
                    .setImgIconRes(R.drawable.mirror_layout)
                    .setEnable(deviceButton.enable)
                    .setEnableFalseDrawableRes(R.drawable.mirror_layout_disable)
                    .setListener {
                        if (it.isSelected) {
                            viewModel.commandSender()?.layoutNormal()
                        } else {
                            viewModel.commandSender()?.layoutSwitch()
                        }
                        it.isSelected = !it.isSelected
                    }
                    .build().also {
                        viewModel.buttonDispatcher().addHandler(MirrorButtonLightHandler(it))
                    }

            }

            17 -> { // 重新播放
                val title = resources.getString(R.string.yupp_device_manager_again_player)
                MirrorButtonBuilder(context)
                    .setTitleText(title)
                    .setCellWidth(topButtonCellWidth)
                    .setImgIconRes(R.drawable.mirror_next_music)
                    .setEnable(deviceButton.enable)
                    .setEnableFalseDrawableRes(R.drawable.mirror_next_music_disable)
                    .setListener {
                        viewModel.commandSender()?.replayOne()
                    }
                    .build()

            }

            18 -> { // 布局切换
                val title = resources.getString(R.string.yupp_device_manager_layout_change)
                val commandBuilder = MirrorButtonBuilder(context)
                    .setTitleText(title)
                    .setCellWidth(topButtonCellWidth)
                    .setImgIconRes(R.drawable.mirror_light)
                val checkCommand = viewModel.commandSender()?.prefix()
                    ?.let { "$it${viewModel.commandSender()?.suffix()}06" }
                commandBuilder
                    .setCheckCommand(checkCommand)
                    .setEnable(deviceButton.enable)
                    .setEnableFalseDrawableRes(R.drawable.mirror_light_disable)
                    .setListener {
                        if (it.isSelected) {
                            viewModel.commandSender()?.layoutNormal()
                        } else {
                            viewModel.commandSender()?.layoutSwitch()
                        }
                        it.isSelected = !it.isSelected
                    }
                    .build().also {
                        viewModel.buttonDispatcher().addHandler(MirrorButtonLightHandler(it))
                    }
            }

            19 -> { // 循环播放
                val title = resources.getString(R.string.yupp_device_manager_loop_player)
                MirrorButtonBuilder(context)
                    .setTitleText(title)
                    .setCellWidth(topButtonCellWidth)
                    .setImgIconRes(R.drawable.mirror_loop)
                    .setEnable(deviceButton.enable)
                    .setEnableFalseDrawableRes(R.drawable.mirror_loop_disable)
                    .setListener {
                        if (it.isSelected) {
                            viewModel.commandSender()?.startLoop()
                        } else {
                            viewModel.commandSender()?.stopLoop()
                        }
                        it.isSelected = !it.isSelected
                    }
                    .build()

            }

            20 -> { // 再来一次
                val title = resources.getString(R.string.yupp_device_manager_again_one)
                MirrorButtonBuilder(context)
                    .setTitleText(title)
                    .setCellWidth(topButtonCellWidth)
                    .setImgIconRes(R.drawable.mirror_next_music)
                    .setEnable(deviceButton.enable)
                    .setEnableFalseDrawableRes(R.drawable.mirror_loop_disable)
                    .setListener {
                        viewModel.commandSender()?.replayOne()
                    }
                    .build()
            }

            21 -> { // 保存衣橱
                val title = resources.getString(R.string.yupp_device_manager_save_wardrobe)
                MirrorButtonBuilder(context)
                    .setTitleText(title)
                    .setCellWidth(topButtonCellWidth)
                    .setImgIconRes(R.drawable.mirror_individuation)
                    .setEnable(deviceButton.enable)
                    .setListener {
                        viewModel.commandSender()?.saveWardrobe()
                    }
                    .build()
            }

            22 -> { // 再拍一张
                val title = resources.getString(R.string.yupp_device_manager_take_another_picture)
                MirrorButtonBuilder(context)
                    .setTitleText(title)
                    .setCellWidth(topButtonCellWidth)
                    .setImgIconRes(R.drawable.custom_photo)
                    .setEnable(deviceButton.enable)
                    .setListener {
                        viewModel.commandSender()?.takePhoto()
                    }
                    .build()
            }

            23 -> { // 存照
                val title = resources.getString(R.string.yupp_device_manager_save_photo)
                MirrorButtonBuilder(context)
                    .setTitleText(title)
                    .setCellWidth(topButtonCellWidth)
                    .setImgIconRes(R.drawable.save_one)
                    .setEnable(deviceButton.enable)
                    .setListener {
                        loadingDialog.setCancelable(false)
                        loadingDialog.show(childFragmentManager)
                        viewModel.commandSender()?.savePhoto()
                    }
                    .build()
            }

            24 -> { // 单曲循环
                val title = resources.getString(R.string.yupp_device_manager_single_tune_circulation)
                MirrorButtonBuilder(context)
                    .setTitleText(title)
                    .setCellWidth(topButtonCellWidth)
                    .setImgIconRes(R.drawable.mirror_timer)
                    .setEnable(deviceButton.enable)
                    .setListener {
                        val isSelected = it.isSelected
                        if (isSelected) {
                            viewModel.commandSender()?.stopLoop()
                        } else {
                            viewModel.commandSender()?.singleTuneCirculation()
                        }
                        it.isSelected = !isSelected
                    }
                    .build()
            }

            25 -> {
                val title = resources.getString(R.string.music_mode_lyrics)

                MirrorButtonBuilder(context)
                    .setTitleText(title)
                    .setCellWidth(topButtonCellWidth)
                    .setImgIconRes(R.drawable.single_lyrics)
                    .setCheckCommand("02051b")
                    .setEnable(deviceButton.enable)
                    .setListener {
                        // The lyrics button only flips locally. The device state arrives through
                        // its check command and LiteralButtonHandler.
                        it.isSelected = !it.isSelected
                    }
                    .build().also {
                        viewModel.buttonDispatcher().addHandler(LiteralButtonHandler(it))
                    }
            }

            26 -> {
                // The game button is built only when DeviceManager reports type 1 ready, otherwise
                // nothing is added. A tap opens the game controller only when the sender is a
                // GameStrategy, passing its suffix.
                if (DeviceManager.instance.isDeviceReady(1)) {
                    val title = deviceButton.name ?: ""
                    MirrorButtonBuilder(context)
                        .setCellWidth(topButtonCellWidth)
                        .setTitleText(title)
                        .setCellWidth(topButtonCellWidth)
                        .setImgIconRes(R.drawable.device_controller_open)
                        .setEnable(deviceButton.enable)
                        .setListener {
                            if (viewModel.commandSender() is GameStrategy) {
                                GameControllerActivity.start(
                                    requireContext(),
                                    (viewModel.commandSender() as GameStrategy).suffix()
                                )
                            }
                        }
                        .build()

                } else {
                    null
                }
            }

            27 -> { // 学员窗口
                MirrorButtonBuilder(context)
                    .setTitleText(deviceButton.name ?: "")
                    .setCellWidth(topButtonCellWidth)
                    .setImgIconRes(R.drawable.mirror_layout)
                    .setEnable(deviceButton.enable)
                    .setListener(OpenDeviceChangeAction(context, this))
                    .build()
            }

            else -> {
                null
            }
        }
        // Null from a skipped type ends here without touching the map.
        button ?: return
        topButtonList[button.title] = button
    }


    /**
     * Types 6 to 10 set the enabled state and icon of play, fast forward, back off, previous and
     * next. Other types are ignored. A control absent from a new task keeps whatever state it had
     * before.
     */
    fun loadMiddleButton(deviceButton: DeviceButton) {
        when (deviceButton.type) {
            6 -> {
                binding.mirrorControllerPlay.isEnabled = deviceButton.enable
                if (deviceButton.enable) {
                    binding.mirrorControllerPlay.setImageResource(R.drawable.device_palse)
                    binding.mirrorControllerPlay.isSelected = false
                } else {
                    binding.mirrorControllerPlay.setImageResource(R.drawable.device_palse_disable)
                }

            }

            7 -> {
                binding.mirrorControllerFastForward.isEnabled = deviceButton.enable
                if (deviceButton.enable) {
                    binding.mirrorControllerFastForward.setImageResource(R.drawable.device_forward)
                } else {
                    binding.mirrorControllerFastForward.setImageResource(R.drawable.device_controller_fast_forward_disable)
                }
            }

            8 -> {
                binding.mirrorControllerBackOff.isEnabled = deviceButton.enable
                if (deviceButton.enable) {
                    binding.mirrorControllerBackOff.setImageResource(R.drawable.device_back)
                } else {
                    binding.mirrorControllerBackOff.setImageResource(R.drawable.device_back_disable)
                }
            }

            9 -> {
                binding.mirrorControllerLast.isEnabled = deviceButton.enable
                if (deviceButton.enable) {
                    binding.mirrorControllerLast.setImageResource(R.drawable.device_previous)
                } else {
                    binding.mirrorControllerLast.setImageResource(R.drawable.device_previous_disable)
                }
            }

            10 -> {
                binding.mirrorControllerNext.isEnabled = deviceButton.enable
                if (deviceButton.enable) {
                    binding.mirrorControllerNext.setImageResource(R.drawable.device_controller_next)
                } else {
                    binding.mirrorControllerNext.setImageResource(R.drawable.device_controller_next_disable)
                }
            }

            else -> {}
        }
    }

    /**
     * Listeners are tied to the fragment instance, not its view, so they are removed in onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.instance.removeDeviceMessageListener(receiveMessageListener)
        DeviceManager.instance.removeDeviceStatusListener(deviceConnectListener)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_device
    }

    /**
     * Voice types read by onData. canShowConnectTip lives in the companion object and is shared by
     * every instance of this fragment.
     */
    companion object {
        const val DIALOG_VOICE = 1
        const val SYSTEM_VOICE_ADD = 2
        const val SYSTEM_VOICE_DOWN = 3
        var canShowConnectTip = true
    }

    /**
     * When shown again, it repeats the delayed screen check from onResume and the connect attempt
     * from onUserVisible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            binding.root.postDelayed({ checkDeviceScreenStatus() }, 500)
            ConnectNavigator.connectIfNeeded(100, 1) { }
        }
    }

    override fun onResume() {
        super.onResume()
        // The 500 ms delay defers the check until after the resume work. The post runs on the main
        // thread.
        binding.root.postDelayed({
            checkDeviceScreenStatus()
        }, 500)
    }

    /**
     * The view model is scoped to this fragment, so it survives configuration changes but is not
     * shared with the activity.
     */
    override fun createViewModel(): HomeDeviceViewModel {
        return ViewModelProvider(this).get(HomeDeviceViewModel::class.java)
    }
}
