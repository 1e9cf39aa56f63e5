/*
 * Shows a remote-control screen whose buttons send fixed or built hex command strings to a
 * connected BLE device through BleCommands. initSet binds the views, initListener attaches
 * debounced click handlers to them, and initStatusBar sets the title from the launch intent.
 * Closing the course checks the connection, asks for confirmation, sends the close command, waits
 * five seconds with the waiting indicator shown, and then shows a non-cancelable dialog whose
 * confirmation finishes the activity.
 */
package com.solmezo.motion.ui.control

import android.content.Intent
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ble.device.BleCommands
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.mvvm.ui.dialog.CloseCourseDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ControlChallengeActivity: BaseActivity() {
    lateinit var volumeUpIcon: AppCompatImageView
    lateinit var volumeDownIcon: AppCompatImageView
    lateinit var volumeIcon: AppCompatImageView
    lateinit var closeCourseIcon: AppCompatImageView
    lateinit var titleText: AppCompatTextView
    lateinit var brightnessUpIcon: AppCompatImageView
    lateinit var  brightnessDownIcon: AppCompatImageView
    /**
     * Created on first use and then reused, so every close flow shows the same dialog instance.
     */
    private val closeCourseDialog: CloseCourseDialog by lazy { CloseCourseDialog() }

    companion object {
        @JvmStatic
        fun start(context: Context, title: String?) {
            // The title may be null. In that case initStatusBar falls back to the free_ride
            // string.
            context.startActivity(Intent(context, ControlChallengeActivity::class.java).putExtra("title", title))
        }
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
    }

    override fun initData2(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // The brightness buttons send literal command strings. The volume buttons build theirs
        // with buildCommand from a prefix and a one-byte argument.
        brightnessUpIcon.setOnDebouncedClickListener {
            BleCommands.sendCommand("F3e90201FF")
        }
        brightnessDownIcon.setOnDebouncedClickListener {
            BleCommands.sendCommand("F3e90202FF")
        }
        volumeUpIcon.setOnDebouncedClickListener {
            BleCommands.sendCommand(BleCommands.buildCommand("F3EB02","01",false))
        }
        volumeDownIcon.setOnDebouncedClickListener {
            BleCommands.sendCommand(BleCommands.buildCommand("F3EB02","02",false))
        }
        volumeIcon.setOnDebouncedClickListener {
            // The selected flag changes only when sendCommand returns true, so a failed send
            // leaves the icon as it was. Selected means the "02" variant was the last one sent
            // successfully.
            if(volumeIcon.isSelected){
                if(BleCommands.sendCommand(BleCommands.buildCommand("F3EB03", "01", false))){
                    volumeIcon.isSelected = false
                }
            }else{
                if(BleCommands.sendCommand(BleCommands.buildCommand("F3EB03", "02", false))){
                    volumeIcon.isSelected = true
                }
            }
        }
        closeCourseIcon.setOnDebouncedClickListener {
            // 1. 前置设备状态检查（未连接则提示并关闭页面，无需弹窗）
            if (!BleCommands.isDeviceConnected()) {
                ToastUtils.showShort(resources.getString(R.string.accessory_not_connected))
                finish()
                return@setOnDebouncedClickListener
            }

            // 2. 创建确认弹窗（AlertDialog 基础配置）
            val builder = AlertDialog.Builder(getHostContext())
            builder.setTitle(resources.getString(R.string.close_course)) // 弹窗标题
            builder.setMessage(resources.getString(R.string.confirm_close_course)) // 提示内容
            builder.setCancelable(false) // 不可取消

            // 3. 取消按钮：点击后关闭弹窗，无其他操作
            builder.setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
                dialog?.dismiss()
            }

            // 4. 确认按钮：点击后关闭弹窗 + 触发核心业务逻辑
            builder.setPositiveButton(resources.getString(R.string.confirm)) { dialog, _ ->
                dialog?.dismiss()
                // The matching hideWaiting call runs in showCloseCourseDialog after the delay. The
                // result of the close command is not checked, so the wait and dialog follow even
                // if the send fails.
                showWaiting()
                // 发送关闭课程命令
                BleCommands.sendCommand("F3EB04FF")
                // 延时后显示课程关闭弹窗
                closeCourse()
            }

            // 5. 显示弹窗（避免在 Activity 销毁或结束后显示弹窗）
            if (!isDestroyed && !isFinishing) {
                builder.show()
            }
        }

    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_control_challenge_layout
    }

    /**
     * Every view field is lateinit and is read by initListener and initStatusBar. This method must
     * run before both of them, or the first access throws UninitializedPropertyAccessException.
     */
    override fun initSet(savedInstanceState: Bundle?) {
        volumeUpIcon = findViewById(R.id.iv_volume_jia)
        volumeDownIcon = findViewById(R.id.iv_volume_jian)
        volumeIcon = findViewById(R.id.iv_volume)
        titleText = findViewById(R.id.tv_base_title_title)
        closeCourseIcon = findViewById(R.id.iv_course_close)
        brightnessDownIcon = findViewById(R.id.iv_brightness_less)
        brightnessUpIcon = findViewById(R.id.iv_brightness_plus)
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        // A missing "title" extra and an explicit null both give the free_ride text.
        titleText.text = intent.getStringExtra("title") ?: resources.getString(R.string.free_ride)
    }

    /**
     * The 5000 ms wait is a fixed delay on mainScope and does not wait for any reply from the
     * device.
     */
    private fun closeCourse(){
        mainScope.launch {
            delay(5000)
            showCloseCourseDialog()
        }
    }
    private fun showCloseCourseDialog() {
        hideWaiting()
        closeCourseDialog.apply {
            // The dialog is non-cancelable, so its confirm button is the only way to dismiss it.
            // That button also finishes the activity.
            setCancelable(false)
            setConfirmListener {
                closeCourseDialog.dismiss()
                finish()
            }
            show(supportFragmentManager, "CloseCourseDialog")
        }
    }
}
