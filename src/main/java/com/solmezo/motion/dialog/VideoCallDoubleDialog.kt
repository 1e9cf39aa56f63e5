/*
 * Presents a centered call prompt with hang-up, pick-up and close buttons. Touches outside it
 * neither pass through nor dismiss it. Hang-up and pick-up each send a raw command through
 * DeviceManager's shared instance before dismissing, while close only dismisses.
 */
package com.solmezo.motion.dialog

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.util.device.DeviceManager
import razerdp.basepopup.BasePopupWindow

class VideoCallDoubleDialog(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.video_call_double_dialog)
        setPopupGravity(Gravity.CENTER)
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        // Called after setContentView because findViewById needs the inflated layout.
        initView()
    }

    fun initView() {
        val btnHangUp = findViewById<ImageView>(R.id.btn_hang_up)
        btnHangUp.setOnDebouncedClickListener {
            // The two commands differ only in their last argument: "02" here and "01" for pick-up.
            DeviceManager.instance.sendRaw("03", "10", "02")
            dismiss()
        }
        val btnPickUp = findViewById<ImageView>(R.id.btn_pick_up)
        btnPickUp.setOnDebouncedClickListener {
            DeviceManager.instance.sendRaw("03", "10", "01")
            dismiss()
        }
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnDebouncedClickListener {
            dismiss()
        }
    }

}
