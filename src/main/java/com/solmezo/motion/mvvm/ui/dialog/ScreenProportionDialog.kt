package com.solmezo.motion.mvvm.ui.dialog

import android.widget.ImageView
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseDialog

class ScreenProportionDialog : BaseDialog() {
    private lateinit var img16_9: ImageView
    private lateinit var img9_16: ImageView
    var proportion16_9Listener: (() -> Unit)? = null
    var proportion9_16Listener: (() -> Unit)? = null

    /**
     * Without JvmName this setter would clash on the JVM with the setter the var property already
     * generates for the same function type.
     */
    @JvmName("onProportion16_9")
    fun setProportion16_9Listener(listener: () -> Unit) {
        proportion16_9Listener = listener
    }

    @JvmName("onProportion9_16")
    fun setProportion9_16Listener(listener: () -> Unit) {
        proportion9_16Listener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_screen_proportion
    }

    override fun initView() {
        img16_9 = mRootView.findViewById(R.id.img_16_9)
        img9_16 = mRootView.findViewById(R.id.img_9_16)

        // A tap does nothing while the matching listener is null.
        img16_9.setOnDebouncedClickListener {
            proportion16_9Listener?.invoke()
        }
        img9_16.setOnDebouncedClickListener {
            proportion9_16Listener?.invoke()
        }
    }

    override fun initData() {
    }

}
