/*
 * A non-cancelable dialog whose confirm button calls confirmListener; it does not dismiss itself.
 */
package com.solmezo.motion.mvvm.ui.dialog

import android.widget.TextView
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseDialog

class CloseCourseDialog : BaseDialog() {
    override fun getLayoutId(): Int = R.layout.dialog_close_course

    var confirmListener: (() -> Unit)? = null

    /**
     * The confirmListener property already generates a JVM setter named setConfirmListener, so
     * this function is renamed to avoid the signature clash.
     */
    @JvmName("onConfirm")
    fun setConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }
    private lateinit var btnConfirm: TextView

    override fun initData() {
        setCancelable(false)
    }

    override fun initView() {
        btnConfirm = mRootView.findViewById(R.id.btn_confirm)

        btnConfirm.setOnDebouncedClickListener {
            confirmListener?.invoke()
        }
    }
}
