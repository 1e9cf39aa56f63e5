/*
 * Shows a confirmation dialog with an optional title, a plain or spanned body, and up to two
 * buttons whose labels, colours and click handlers come from the nested Builder. build() copies
 * the Builder's settings into the dialog's private fields, and initView later reads those fields
 * to hide or fill each view, so every setting must be in place before the dialog is shown. Button
 * clicks pass the dialog itself to the listener, and the listener decides whether to dismiss it.
 * When a contract is supplied, initView also registers an activity-result launcher whose results
 * reach resultCallback together with the dialog.
 */
package com.solmezo.motion.dialog

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentManager
import app.util.dpToPx
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseDialog

/**
 * The nested Builder creates this dialog; it copies every setting onto the new instance before it
 * is shown. An instance the system re-creates has none of them and closes at once (see onCreate).
 */
class TipDialog : BaseDialog() {

    private lateinit var tv_content: TextView
    private lateinit var tv_right: TextView
    private lateinit var tv_left: TextView
    private lateinit var tv_title: TextView
    private lateinit var llBtnContainer: LinearLayout
    private var content: CharSequence = ""
    /**
     * -1 means no colour was set, so the layout's own colour stays. Color.WHITE is also -1 as an
     * Int, so a white colour from the Builder also leaves the layout colour in place.
     */
    private var contentColor = -1
    private var title: String? = null
    private var leftTextColor = -1
    private var rightTextColor = -1
    /**
     * These labels last only until build() runs, which always replaces them with the Builder's
     * texts; those texts start empty.
     */
    private var leftText = "取消"
    private var rightText = "确定"
    /**
     * A null listener hides its button in initView, so a button appears only when its listener is
     * set.
     */
    var dialogRightClickListener: ((TipDialog) -> Unit)? = null
    var dialogLeftClickListener: ((TipDialog) -> Unit)? = null
    private var isCenter = true

    private val dp36 = dpToPx(36f)
    /**
     * Stays null until initView runs with a contract from the Builder. getIntentRegister hands it
     * to callers, who launch it to start an activity whose result goes to resultCallback.
     */
    private var register: ActivityResultLauncher<Intent>? = null

    private var resultCallback: ((ActivityResult, TipDialog) -> Unit)? = null

    private var contract: ActivityResultContract<Intent, ActivityResult>? = null
    fun getIntentRegister() = register

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore), it no longer has the texts and
        // listeners it was built with, so it closes.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun initView() {
        tv_content = mRootView.findViewById(R.id.tv_content)
        tv_right = mRootView.findViewById(R.id.tv_right)
        tv_left = mRootView.findViewById(R.id.tv_left)
        tv_title = mRootView.findViewById(R.id.tv_title)
        llBtnContainer = mRootView.findViewById(R.id.ll_btn_container)

        // The launcher is registered only when a contract was supplied; otherwise register stays
        // null.
        this.contract?.apply {
            this@TipDialog.register =
                registerForActivityResult(this) { resultCallback?.invoke(it, this@TipDialog) }
        }

        if (contentColor != -1) {
            tv_content.setTextColor(contentColor)
        }

        // Visibility depends on the listener, not on the label, so a listener with an empty label
        // still shows an empty button.
        if (dialogRightClickListener == null) {
            tv_right.visibility = View.GONE
        }
        if (dialogLeftClickListener == null) {
            tv_left.visibility = View.GONE
        }
        if (isCenter) {
            tv_content.gravity = Gravity.CENTER_HORIZONTAL
        }
        // Both clicks go through the debounced helper, and neither one dismisses the dialog by
        // itself.
        tv_left.setOnDebouncedClickListener { dialogLeftClickListener?.invoke(this@TipDialog) }
        tv_right.setOnDebouncedClickListener { dialogRightClickListener?.invoke(this@TipDialog) }

        if (leftTextColor != -1) {
            tv_left.setTextColor(leftTextColor)
        }
        if (rightTextColor != -1) {
            tv_right.setTextColor(rightTextColor)
        }
        tv_left.text = leftText
        tv_right.text = rightText

        // With only one button the divider is hidden and the container is padded
        if (leftText.isEmpty() || rightText.isEmpty()) {
            view!!.findViewById<View>(R.id.view_center).visibility = View.GONE
            llBtnContainer.setPadding(dp36, 0, dp36, 0)
        }

        // Only the constructors that take a title set it. Builder(content) leaves it null, and the
        // title view is hidden.
        if (title == null) {
            tv_title.visibility = View.GONE
        } else {
            tv_title.text = title
        }

        // Clickable spans in the body respond to taps only when a link movement method is set.
        if (content is Spannable) {
            tv_content.movementMethod = LinkMovementMethod.getInstance()
        }

        // Whitespace-only content such as "  " counts as empty and hides the body view.
        if (content.toString().isNotBlank() && content.toString().isNotEmpty()) {
            tv_content.visibility = View.VISIBLE
            tv_content.text = content
        } else {
            tv_content.visibility = View.GONE
        }

    }

    /**
     * Adds the dialog under the fixed tag "tipDialog".
     */
    fun show(manager: FragmentManager) {
        show(manager, "tipDialog")
    }

    override fun getLayoutId(): Int = R.layout.dialog_tip_layout

    /** A button listener in interface form; it is the (TipDialog) -> Unit the Builder takes. */
    interface OnListener : (TipDialog) -> Unit {
        fun click(dialog: TipDialog)

        override fun invoke(dialog: TipDialog) = click(dialog)
    }

    override fun initData() {
    }

    class Builder {
        /**
         * Set once by whichever constructor runs; the other fields keep their defaults until a
         * setter changes them.
         */
        private val content: CharSequence
        private var cancelable = true

        private var title: String? = null
        /**
         * The three colours default to Color.WHITE, which equals -1, the dialog's "unset" value.
         * Only the content colour has a setter.
         */
        private var contentColor: Int = Color.WHITE
        private var leftTextColor: Int = Color.WHITE
        private var rightTextColor: Int = Color.WHITE
        private var leftText = ""
        private var rightText = ""
        private var isCenter: Boolean = true
        var clickListenerRight: ((TipDialog) -> Unit)? = null
        var clickListenerLeft: ((TipDialog) -> Unit)? = null
        /**
         * Public, with no setter method. Assign it directly, together with resultCallbackBuilder,
         * before build() for the dialog to register a launcher.
         */
        var contractBuilder: ActivityResultContract<Intent, ActivityResult>? = null
        var resultCallbackBuilder: ((ActivityResult, TipDialog) -> Unit)? = null

        constructor(content: CharSequence) {
            this.content = content
        }

        /**
         * Same effect as the CharSequence overload. A plain String body is never Spannable, so no
         * link movement method is set for it.
         */
        constructor(title: String, content: String) {
            this.content = content
            this.title = title
        }

        constructor(title: String, content: CharSequence) {
            this.content = content
            this.title = title
        }

        fun setContentColor(@ColorInt colorInt: Int): Builder {
            this.contentColor = colorInt
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        /**
         * Each call returns a new dialog carrying the Builder's current values, so the Builder can
         * be reused. The cancelable flag drives both setCanceledOnTouchOutside and isCancelable.
         */
        fun build(): TipDialog {
            return TipDialog().apply {
                this.setCanceledOnTouchOutside(cancelable)
                this.isCancelable = cancelable
                this.content = this@Builder.content
                this.title = this@Builder.title
                this.leftTextColor = this@Builder.leftTextColor
                this.rightTextColor = this@Builder.rightTextColor
                this.leftText = this@Builder.leftText
                this.rightText = this@Builder.rightText
                this.dialogRightClickListener = clickListenerRight
                this.dialogLeftClickListener = this@Builder.clickListenerLeft
                this.isCenter = this@Builder.isCenter
                this.contract = this@Builder.contractBuilder
                this.resultCallback = this@Builder.resultCallbackBuilder
                this.contentColor = this@Builder.contentColor
            }
        }

        fun setCenter(isCenter: Boolean): Builder {
            this.isCenter = isCenter
            return this
        }

        /**
         * Sets the label and the listener together, so a left button set here is shown by
         * initView.
         */
        fun setLeftButton(leftText: String, onClickListener: (TipDialog) -> Unit): Builder {
            this.leftText = leftText
            this.clickListenerLeft = onClickListener
            return this
        }

        fun setRightButton(rightText: String, onClickListener: (TipDialog) -> Unit): Builder {
            this.rightText = rightText
            this.clickListenerRight = onClickListener
            return this
        }
    }
}
