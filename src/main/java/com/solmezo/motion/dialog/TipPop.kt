/*
 * Builds a centered popup with an optional title, body text and up to two buttons, all set up once
 * in the init block. Each ButtonProxy supplies a button's label and an optional click action that
 * receives this popup, and a click runs that action before dismissing. Views whose input is
 * missing are hidden with GONE. The optional listener is called last, so it can adjust views such
 * as the public titleView after everything else is set.
 */
package com.solmezo.motion.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.ButtonProxy
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import razerdp.basepopup.BasePopupWindow

class TipPop(
    context: Context,
    title: String? = null,
    content: String? = null,
    leftProxy: ButtonProxy? = null,
    rightProxy: ButtonProxy? = null,
    centerTitle: Boolean = true,
    boldTitle: Boolean = true,
    boldContent: Boolean = true,
    outsideCancelable: Boolean = true,
    listener: ((TipPop) -> Unit)? = null
) : BasePopupWindow(context) {
    /**
     * Public so callers and the listener can restyle the title after construction.
     */
    val titleView: TextView

    init {

        // both popup flags follow outsideCancelable
        setOutSideDismiss(outsideCancelable)
        setBackPressEnable(outsideCancelable)
        setContentView(R.layout.layout_pop_tip)
        setPopupGravity(Gravity.CENTER)
        titleView = findViewById<TextView>(R.id.tv_title)
        val tvRight: TextView = findViewById(R.id.tv_right)
        val tvLeft: TextView = findViewById(R.id.tv_left)
        val llBtnContainer: LinearLayout = findViewById(R.id.ll_btn_container)
        val dividerView: View = findViewById(R.id.divider_view)
        val tvContent: TextView = findViewById(R.id.tv_content)

        // A null or empty content hides the body view entirely.
        tvContent.visibility = if (content.isNullOrEmpty())
            View.GONE
        else View.VISIBLE

        if (rightProxy == null) {
            tvRight.visibility = View.GONE
        }
        if (leftProxy == null) {
            tvLeft.visibility = View.GONE
        }

        if (centerTitle) {
            titleView.gravity = Gravity.CENTER_HORIZONTAL
        }
        // The divider is hidden when either proxy is missing or has an empty label. For example, a
        // right proxy with empty text keeps its button visible but still hides the divider.
        if (leftProxy?.text.isNullOrEmpty() || rightProxy?.text.isNullOrEmpty()) {
            dividerView.visibility = View.GONE
        }


        // The proxy's action runs before dismiss, so it can still use this popup while it is
        // showing.
        tvLeft.setOnDebouncedClickListener {
            leftProxy?.onClick?.invoke(this)
            dismiss()
        }
        tvRight.setOnDebouncedClickListener {
            rightProxy?.onClick?.invoke(this)
            dismiss()

        }

        tvLeft.text = leftProxy?.text
        tvRight.text = rightProxy?.text

        // When the flag is true, nothing changes here, and the typeface stays as the layout sets
        // it.
        if (!boldTitle) {
            titleView.paint.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        if (!boldContent) {
            tvContent.paint.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        titleView.text = title
        tvContent.text = content
        // Runs after every text, visibility and typeface change, so the listener sees the final
        // state.
        listener?.invoke(this)

    }

}
