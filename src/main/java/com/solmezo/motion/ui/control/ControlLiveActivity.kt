/*
 * Remote-control screen for a live course: tapping its buttons sends fixed command strings through
 * BleCommands, and the close button ends the course on the server. Views are bound in initSet,
 * which must run before initStatusBar and initListener touch the lateinit fields. Closing runs in
 * a chain: connection check, confirmation dialog, form POST with the course id, a device command,
 * a 5 s coroutine delay, then a non-cancelable CloseCourseDialog whose confirm finishes the
 * activity. The waiting indicator shown at the POST stays up until closeCourseDialog hides it.
 */
package com.solmezo.motion.ui.control

import android.content.Intent
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseJsonCallback
import app.ble.device.BleCommands
import app.media.RequestClient
import app.util.ApiUrls
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.mvvm.ui.dialog.CloseCourseDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ControlLiveActivity : BaseActivity() {

    lateinit var iv_volume_jia: AppCompatImageView
    lateinit var iv_volume_jian: AppCompatImageView
    lateinit var iv_volume: AppCompatImageView
    lateinit var tv_base_title_title: AppCompatTextView
    lateinit var iv_course_close: AppCompatImageView
    lateinit var iv_brightness_less: AppCompatImageView
    lateinit var iv_brightness_plus: AppCompatImageView

     /**
      * Falls back to an empty string when the extra is missing, so the POST still sends an "id"
      * field. Being lazy, the intent is read only at first use.
      */
     private val id :String by lazy {
         intent.getStringExtra(KEY_COURSE_ID)?: ""
     }
     /**
      * One dialog instance is kept and configured again each time closeCourseDialog shows it.
      */
     private val  mCloseCourseDialog:CloseCourseDialog by lazy {
         CloseCourseDialog()
     }


    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_control_live
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
    }

    /**
     * Reading any of these fields before this runs throws UninitializedPropertyAccessException.
     */
    override fun initSet(savedInstanceState: Bundle?) {
        iv_volume_jia = findViewById(R.id.iv_volume_jia)
        iv_volume_jian = findViewById(R.id.iv_volume_jian)
        iv_volume = findViewById(R.id.iv_volume)
        tv_base_title_title = findViewById(R.id.tv_base_title_title)
        iv_course_close = findViewById(R.id.iv_course_close)
        iv_brightness_less = findViewById(R.id.iv_brightness_less)
        iv_brightness_plus = findViewById(R.id.iv_brightness_plus)
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        // A null title, which start() allows, falls back to the default live title string.
        tv_base_title_title.text = intent.getStringExtra(KEY_TITLE)?:resources.getString(R.string.live_default_title)
    }

    override fun initData2(savedInstanceState: Bundle?) {

    }

    override fun initListener(savedInstanceState: Bundle?) {
        // All four adjustment buttons send their command on each debounced click and ignore
        // whether sendCommand succeeded.
        iv_brightness_plus.setOnDebouncedClickListener {
            BleCommands.instance.sendCommand("F3e90201FF")
        }
        iv_brightness_less.setOnDebouncedClickListener {
            BleCommands.instance.sendCommand("F3e90202FF")
        }
        iv_volume_jia.setOnDebouncedClickListener {
            BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3E703","01"))
        }
        iv_volume_jian.setOnDebouncedClickListener {
            BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3E703","02"))
        }
        iv_volume.setOnDebouncedClickListener {
            // The selected state flips only when sendCommand returns true, so a failed send leaves
            // the icon showing the previous state.
            if (iv_volume.isSelected){
                val sendCommand = BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3E704","01"))
                if (sendCommand) iv_volume.isSelected = false
            }else{
                val sendCommand = BleCommands.instance.sendCommand(BleCommands.instance.buildCommand("F3E704","02"))
                if (sendCommand) iv_volume.isSelected = true
            }
        }
        iv_course_close.setOnDebouncedClickListener {
            // With no connection, the screen closes without calling the server, so the course is
            // not closed remotely.
            if (!BleCommands.instance.isDeviceConnected()){
                ToastUtils.showShort(resources.getString(R.string.device_connect_error))
                finish()
                return@setOnDebouncedClickListener
            }
            val builder = AlertDialog.Builder(hostContext)
            builder.setTitle(resources.getString(R.string.close_course_title))
            builder.setMessage(resources.getString(R.string.close_course_content))
            // Not cancelable: only Cancel or Confirm can dismiss it.
            builder.setCancelable(false)
            builder.setNegativeButton(
                resources.getString(R.string.cancel)
            ) { dialog, _ -> dialog?.dismiss() }
            builder.setPositiveButton(resources.getString(R.string.confirm)){ dialog, _->
                dialog?.dismiss()
                showWaiting()
                val params = RequestClient.newParams()
                params["id"] = id
                // Tied to this activity's lifecycle and posted as a form with the course id.
                RequestClient.postFormWithLifecycle(
                    this,
                    ApiUrls.closeCourseUrl(),
                    params,
                    object : BaseJsonCallback<DefaultEntity>() {
                        override fun onDataParsed(entity: DefaultEntity) {
                            // The device command is sent only after the server response has been
                            // parsed into a DefaultEntity.
                            BleCommands.instance.sendCommand("F3E70200FF")
                            closeCourse()
                        }
                        override fun onComplete() {
                            super.onComplete()
                        }
                    })
            }
            // Showing a dialog on a finishing or destroyed activity would fail, so the builder is
            // shown only while the activity is alive.
            if (!isDestroyed && !isFinishing) {
                builder.show()
            }
        }
    }

    private fun closeCourse() {
        // Runs on mainScope, so the delay does not block the UI thread.
        mainScope.launch {
            // Show the close dialog after a 5 s delay
            delay(5000)
            closeCourseDialog()
        }
    }

    private fun closeCourseDialog() {
       hideWaiting()
        // Back press cannot dismiss the dialog; only its confirm listener closes it, and that also
        // calls finish().
        mCloseCourseDialog.isCancelable = false
        mCloseCourseDialog.setConfirmListener { mCloseCourseDialog.dismiss(); finish() }
        mCloseCourseDialog.show(supportFragmentManager,CloseCourseDialog::class.java.simpleName)
    }
    companion object{
        const val KEY_TITLE = "title"
        const val KEY_COURSE_ID = "id"

        @JvmStatic
        fun start(context: Context, title: String?, id: String) {
            context.startActivity(Intent(context, ControlLiveActivity::class.java)
                .putExtra(KEY_TITLE, title).putExtra(KEY_COURSE_ID, id))
        }
    }
}
