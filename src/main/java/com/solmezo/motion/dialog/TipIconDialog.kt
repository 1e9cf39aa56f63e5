/*
 * Shows a dialog with an icon, a text body, a close icon and up to two buttons, top and bottom.
 * The Builder is constructed with the Drawable and collects the body, button labels, listeners and
 * cancel flag; build() copies them into private fields that initView reads to fill each view. An
 * empty label hides its button: the top one keeps its space, the bottom one does not. The close
 * icon always dismisses, while the buttons only call their listeners with the dialog.
 */
package com.solmezo.motion.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseDialog

/**
 * Built through Builder, which sets the Drawable initView shows. An instance the system re-creates
 * has none of the Builder's settings and closes at once (see onCreate).
 */
class TipIconDialog : BaseDialog() {
    private var content: String = ""
    /**
     * -1 means the layout's colour is kept. The Builder has no colour setter, so these stay -1 for
     * built dialogs.
     */
    private var topTextColor = -1
    private var bottomTextColor = -1
    private var topText = ""
    private var bottomText = ""
    /**
     * Assigned only in build(); null only in an instance the system re-creates, which closes.
     */
    private var iconDrawable: Drawable? = null

    /**
     * May be null even when the button is shown, since setTopButton and setBottomButton accept a
     * null listener. A tap then does nothing.
     */
    private var dialogTopClickListener: ((TipIconDialog) -> Unit)? = null
    private var dialogBottomClickListener: ((TipIconDialog) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore), it no longer has the icon, texts
        // and listeners it was built with, so it closes.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun initView() {
        view!!.findViewById<ImageView>(R.id.img_icon).setImageDrawable(iconDrawable)
        view!!.findViewById<TextView>(R.id.tv_content).text = content
        // INVISIBLE keeps the top button's space in the layout, whereas an empty bottom label
        // below uses GONE and frees its space.
        if (topText.isEmpty()) {
            view!!.findViewById<TextView>(R.id.top_btn).visibility = View.INVISIBLE
        } else {
            view!!.findViewById<TextView>(R.id.top_btn).text = topText
        }
        if (bottomText.isEmpty()) {
            view!!.findViewById<TextView>(R.id.bottom_btn).visibility = View.GONE
        } else {
            view!!.findViewById<TextView>(R.id.bottom_btn).text = bottomText
        }
        // The close icon dismisses directly, whatever the listeners and the cancelable flag are.
        view!!.findViewById<ImageView>(R.id.img_close).setOnDebouncedClickListener { dismiss() }
        // Listeners are attached even to hidden buttons, but a hidden view receives no taps, so
        // they never fire there.
        view!!.findViewById<TextView>(R.id.top_btn)
            .setOnDebouncedClickListener { dialogTopClickListener?.invoke(this@TipIconDialog) }
        view!!.findViewById<TextView>(R.id.bottom_btn)
            .setOnDebouncedClickListener { dialogBottomClickListener?.invoke(this@TipIconDialog) }

        if (bottomTextColor != -1) {
            view!!.findViewById<TextView>(R.id.bottom_btn).setTextColor(bottomTextColor)
        }
        if (topTextColor != -1) {
            view!!.findViewById<TextView>(R.id.top_btn).setTextColor(topTextColor)
        }
    }

    override fun initData() {
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Adds the dialog under the fixed tag "tipIconDialog".
     */
    fun show(manager: FragmentManager) {
        show(manager, "tipIconDialog")
    }

    override fun getLayoutId(): Int = R.layout.dialog_tip_icon_layout

    /** A button listener in interface form; it is the (TipIconDialog) -> Unit the Builder takes. */
    interface OnListener : (TipIconDialog) -> Unit {
        fun click(dialog: TipIconDialog)

        override fun invoke(dialog: TipIconDialog) = click(dialog)
    }

    /**
     * The icon is required up front. Everything else is optional and defaults to empty text, -1
     * colours, no listeners and cancelable.
     */
    class Builder constructor(private val iconDrawable: Drawable) {
        private var content = ""
        private var topTextColor = -1
        private var bottomTextColor = -1
        private var topText = ""
        private var bottomText = ""
        private var topClickListener: ((TipIconDialog) -> Unit)? = null
        private var bottomClickListener: ((TipIconDialog) -> Unit)? = null
        private var cancelable = true

        fun setBottomButton(
            bottomText: String,
            clickListener: ((TipIconDialog) -> Unit)?
        ): Builder {
            this.bottomText = bottomText
            this.bottomClickListener = clickListener
            return this
        }

        fun setContent(content: String): Builder {
            this.content = content
            return this
        }

        fun setTopButton(
            topText: String,
            clickListener: ((TipIconDialog) -> Unit)?
        ): Builder {
            this.topText = topText
            this.topClickListener = clickListener
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        /**
         * Each call builds a fresh dialog from the current values. Here cancelable is applied only
         * through isCancelable.
         */
        fun build(): TipIconDialog {
            return TipIconDialog().apply {
                this.iconDrawable = this@Builder.iconDrawable
                this.bottomText = this@Builder.bottomText
                this.bottomTextColor = this@Builder.bottomTextColor
                this.dialogBottomClickListener = this@Builder.bottomClickListener
                this.topText = this@Builder.topText
                this.topTextColor = this@Builder.topTextColor
                this.dialogTopClickListener = this@Builder.topClickListener
                this.content = this@Builder.content
                this.isCancelable = cancelable
            }
        }
    }
}
