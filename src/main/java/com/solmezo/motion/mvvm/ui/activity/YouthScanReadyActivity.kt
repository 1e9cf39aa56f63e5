/*
 * Lets the user scan a device QR code, builds connection info from the scan and hands it to
 * DeviceManager, then reacts to the resulting connection events. The activity registers itself as
 * a device-status listener in initView and unregisters in onDestroy, so the connect callbacks and
 * onData arrive only while it is alive. The connect callbacks show or hide the waiting indicator.
 * A successful connect leads either to the bind screen or out of the page, depending on intent
 * extras.
 */
package com.solmezo.motion.mvvm.ui.activity

import android.Manifest
import android.content.Intent
import android.view.KeyEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.config.PatternRegistry
import app.ble.device.ConnectListener
import app.ble.device.StringCallback
import app.util.setOnDebouncedClickListener
import app.util.showUtilsToast
import app.util.StringFormatUtils
import com.blankj.utilcode.util.BusUtils
import com.solmezo.motion.R
import com.solmezo.motion.entity.DeviceConnectMessageBean
import com.solmezo.motion.entity.YouthConnectMessageBean
import com.solmezo.motion.mvvm.base.BaseAbstractActivity
import com.solmezo.motion.mvvm.ui.activity.videoCall.BindMirrorActivity
import com.solmezo.motion.mvvm.ui.fragment.home.HomeDeviceFragment
import com.solmezo.motion.newv.tool.VideoCallDialogTool
import com.solmezo.motion.ui.home.HomeActivity
import com.solmezo.motion.util.device.DeviceManager
import com.huawei.hms.ml.scan.HmsScan
import com.yanzhenjie.permission.AndPermission
import com.blankj.utilcode.util.StringUtils
import kotlinx.android.synthetic.main.activity_youth_scan_ready.*

class YouthScanReadyActivity : BaseAbstractActivity(), ConnectListener, StringCallback {
	// Assigned in initView before the scan button listener exists, so every launch from the button
	// finds it set.
	lateinit var scanYouthQrLauncher: ActivityResultLauncher<Intent>
	// The intent extras are read lazily on first use. Missing flags default to false, and devMac
	// may be null.
	val isFirstConnect by lazy { intent.getBooleanExtra("is_first_connect", false) }
	val isChangeDevice by lazy { intent.getBooleanExtra("changeConnectDevice", false) }
	val devMac by lazy { intent.getStringExtra("devMac") }
	
	override fun initView() {
		title_bar.setTitle("扫码连接")
		title_bar.setLeftBtnClickListener { exitPage() }
		DeviceManager.instance.addDeviceStatusListener(this)
		scanYouthQrLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
			// A result with no data, for example a cancelled scan, returns without any toast.
			it.data ?: return@registerForActivityResult
			val scanResult = it.data!!.getParcelableExtra<HmsScan>("scan_result")
			val ssID = StringFormatUtils.currentWifiName(this)
			when {
				// An empty or null Wi-Fi name ends the handler silently, with no toast.
				ssID.isNullOrEmpty() -> {}
				else -> {
					// Only devices on the same Wi-Fi are accepted
					val subSSID = ssID.substring(0, ssID.lastIndexOf(".") + 1)
					if (scanResult != null && scanResult.originalValue != null && scanResult.originalValue.contains(subSSID)) {
						val deviceInfo = DeviceConnectMessageBean.DeviceConnectBuilder().buildConnectType(1)
							.buildYouthConnectMessage(YouthConnectMessageBean(scanResult.originalValue, 65532)).build()
						HomeDeviceFragment.canShowConnectTip = true
						DeviceManager.instance.setConnectInfo(deviceInfo)
					} else {
						showUtilsToast("识别失败请确认是同一Wi-Fi下的有效设备")
					}
				}
			}
		}
		
		// The rationale callback continues at once. On a grant, the scanner is launched. On a
		// denial marked as permanent, the settings page opens.
		setOnDebouncedClickListener(tv_scan) {
			AndPermission.with(this).runtime().permission(Manifest.permission.CAMERA)
				.rationale { _, _, executor -> executor.execute() }
				.onGranted {
					val intent = Intent(this, HmsScanActivity::class.java)
					scanYouthQrLauncher.launch(intent)
				}
				.onDenied {
					if (AndPermission.hasAlwaysDeniedPermission(this, Manifest.permission.CAMERA)) {
						AndPermission.with(this).runtime().setting().start(-1)
					}
				}
				.start()
		}
	}
	
	
	override fun getLayoutId() = R.layout.activity_youth_scan_ready
	override fun onDestroy() {
		super.onDestroy()
		DeviceManager.instance.removeDeviceStatusListener(this)
	}
	
	override fun onData(cmd: String) {
		when {
			// The first status match closes the page. The second shows a dialog and keeps the page
			// open.
			PatternRegistry.status050d32.containsMatchIn(cmd) -> {
				hideWaiting()
				finish()
			}
			PatternRegistry.status050d34.containsMatchIn(cmd) -> {
				val tipDialog = VideoCallDialogTool.disableCallDevDialog(this)
				tipDialog.show(supportFragmentManager)
				hideWaiting()
			}
		}
	}
	
	override fun connectClosed() {
		hideWaiting()
	}
	
	override fun connectFailed(errorCode: Int, errorMsg: String) {
		hideWaiting()
	}
	
	override fun connectStart() {
		showWaiting()
	}
	
	override fun connectSuccess(deviceMessage: DeviceConnectMessageBean) {
		hideWaiting()
		// The change-device path does not call finish, so this activity stays on the back stack.
		if (isChangeDevice) {
			navigateToBindMirror()
		} else {
			exitPage()
		}
		
	}
	
	override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
		// Back goes through exitPage, so a first connect still opens home.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitPage()
			return true
		}
		return super.onKeyDown(keyCode, event)
	}
	
	fun navigateToBindMirror() {
		val mac = DeviceManager.instance.getDeviceId()
		// For example, if devMac is "A" and the connected id is "B", the bind screen opens. If
		// both are equal, nothing happens.
		if (StringUtils.isEmpty(devMac) || devMac != mac) {
			BindMirrorActivity.start(this)
		}
	}
	
	fun exitPage() {
		// On a first connect, home is started and the bus event is posted before this page
		// finishes.
		if (isFirstConnect) {
			HomeActivity.start(this)
			BusUtils.post("bus_finish_activity")
			finish()
		} else {
			finish()
		}
	}
	
	companion object
}
