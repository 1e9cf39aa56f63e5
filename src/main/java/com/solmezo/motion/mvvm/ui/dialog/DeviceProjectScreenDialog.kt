/*
 * Lets the user switch projection on a device to vertical, horizontal or off. Each tap sends one
 * raw command through DeviceManager, stores the matching status, dismisses, then reports that
 * status to changeStatusListener. Assigning status calls onResume, which chooses whether open or
 * close is shown and which orientation check mark is visible. The views therefore match status
 * both when the dialog resumes and right after a change.
 */
package com.solmezo.motion.mvvm.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseDialog
import com.solmezo.motion.util.device.DeviceManager

class DeviceProjectScreenDialog : BaseDialog() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_device_project_screen
    }

    /**
     * Values held in status and passed to changeStatusListener.
     */
    companion object {
        const val DEVICE_VERTICAL = 1
        const val DEVICE_HORIZONTAL = 2
        const val DEVICE_CLOSE = 3
    }

    private lateinit var llVertical: View
    private lateinit var llHorizontal: View

    private lateinit var tvOpen: TextView
    private lateinit var tvClose: TextView

    private lateinit var tvVertical: TextView
    private lateinit var tvHorizontal: TextView

    private lateinit var imgVerticalSelector: ImageView
    private lateinit var imgHorizontalSelector: ImageView

    override fun initView() {
        llVertical = mRootView.findViewById(R.id.ll_vertical)
        llHorizontal = mRootView.findViewById(R.id.ll_horizontal)

        tvClose = mRootView.findViewById(R.id.tv_close)
        tvOpen = mRootView.findViewById(R.id.tv_open)

        tvVertical = mRootView.findViewById(R.id.tv_vertical)
        tvHorizontal = mRootView.findViewById(R.id.tv_horizontal)

        imgVerticalSelector = mRootView.findViewById(R.id.vertical_selected)
        imgHorizontalSelector = mRootView.findViewById(R.id.horizontal_selected)

        llHorizontal.setOnDebouncedClickListener {
            DeviceManager.instance.sendRaw("02", "05", "16", "1_W")
            status = DEVICE_HORIZONTAL
            dismiss()
            changeStatusListener?.invoke(status)
        }
        llVertical.setOnDebouncedClickListener {
            DeviceManager.instance.sendRaw("02", "05", "16", "1_H")
            status = DEVICE_VERTICAL
            dismiss()
            changeStatusListener?.invoke(status)
        }

        // Opening sends the same command and sets the same status as choosing vertical, so
        // projection starts vertical when switched on.
        tvOpen.setOnDebouncedClickListener {
            DeviceManager.instance.sendRaw("02", "05", "16", "1_H")
            status = DEVICE_VERTICAL
            dismiss()
            changeStatusListener?.invoke(status)
        }

        tvClose.setOnDebouncedClickListener {
            DeviceManager.instance.sendRaw("02", "05", "16", "0")
            status = DEVICE_CLOSE
            dismiss()
            changeStatusListener?.invoke(status)
        }
    }

    override fun initData() {
    }

    override fun getShowMode(): Int {
        return 2
    }

    var changeStatusListener: ((status: Int) -> Unit)? = null

    /**
     * The initializer writes the field without running the setter, so nothing is redrawn at
     * construction. Every later assignment redraws through onResume, which uses views bound in
     * initView, so status may only be set after initView has run.
     */
    var status: Int = DEVICE_CLOSE
        set(value) {
            field = value
            onResume()
        }

    override fun onResume() {
        super.onResume()

        // For example, DEVICE_HORIZONTAL hides open, shows close and shows only the horizontal
        // check mark. A value outside the three constants leaves every view as it was.
        when (status) {
            DEVICE_CLOSE -> {
                tvOpen.visibility = View.VISIBLE
                tvClose.visibility = View.GONE
                imgVerticalSelector.visibility = View.GONE
                imgHorizontalSelector.visibility = View.GONE
            }
            DEVICE_VERTICAL -> {
                tvOpen.visibility = View.GONE
                tvClose.visibility = View.VISIBLE
                imgHorizontalSelector.visibility = View.GONE
                imgVerticalSelector.visibility = View.VISIBLE

            }
            DEVICE_HORIZONTAL -> {
                tvOpen.visibility = View.GONE
                tvClose.visibility = View.VISIBLE
                imgHorizontalSelector.visibility = View.VISIBLE
                imgVerticalSelector.visibility = View.GONE
            }
        }

    }
}
