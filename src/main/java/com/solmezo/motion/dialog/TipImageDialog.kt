/*
 * Shows a dialog made of a single image loaded from a drawable resource; a tap on the image calls
 * the Builder's listener with the dialog. The Builder takes the resource id, an optional listener
 * and a cancel flag, and build() copies them into the fields that initView reads.
 */
package com.solmezo.motion.dialog

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import app.media.ImageLoader
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseDialog

class TipImageDialog : BaseDialog() {

    /**
     * Set only by build(), so it is null only in a re-created instance, which onCreate dismisses.
     */
    @DrawableRes
    private var iconDrawable: Int? = null

    private var dialogClickListener: ((TipImageDialog) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore), it no longer has the icon and
        // listener it was built with, so it closes.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    /**
     * The image view is the whole content and its only tap target. With no close control, closing
     * relies on cancelling or on the listener.
     */
    override fun initView() {
        ImageLoader.loadWithCorners(
            requireContext(),
            iconDrawable,
            view!!.findViewById<AppCompatImageView>(R.id.iv_tip_image_bg)
        )
        view!!.findViewById<AppCompatImageView>(R.id.iv_tip_image_bg)
            .setOnDebouncedClickListener { dialogClickListener?.invoke(this@TipImageDialog) }
    }

    fun show(manager: FragmentManager) {
        show(manager, "tipImageDialog")
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_tip_image_layout
    }

    override fun initData() {
    }

    /** A button listener in interface form; it is the (TipImageDialog) -> Unit the Builder takes. */
    interface OnListener : (TipImageDialog) -> Unit {
        /**
         * click takes a nullable dialog, although invoke always passes a non-null one.
         */
        fun click(dialog: TipImageDialog?)

        override fun invoke(dialog: TipImageDialog) = click(dialog)
    }

    class Builder(@DrawableRes private val iconDrawable: Int) {
        private var cancelable = true
        private var clickListener: ((TipImageDialog) -> Unit)? = null

        /**
         * Each call returns a new dialog. A null listener makes taps on the image do nothing.
         */
        fun build(): TipImageDialog {
            return TipImageDialog().apply {
                this@apply.iconDrawable = this@Builder.iconDrawable
                this@apply.dialogClickListener = clickListener
                this@apply.isCancelable = cancelable
            }
        }

        fun setClickListener(clickListener: ((TipImageDialog) -> Unit)?): Builder {
            this.clickListener = clickListener
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }
    }
}
