/*
 * Shows a centered notice with a single button over a semi-transparent black background. The icon
 * is picked by useAltIcon, and the title and body come from the nullable constructor text. Tapping
 * the image button runs the optional callback, then dismisses.
 */
package com.solmezo.motion.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import razerdp.basepopup.BasePopupWindow

class TipSingleBtnDialog(
    context: Context,
    title: String? = null,
    content: String? = null,
    useAltIcon: Boolean = true,
    callback: (() -> Unit)? = null
) : BasePopupWindow(context) {
    /**
     * Stored in a property so the click handler reads it when the tap happens.
     */
    val clickCallback: (() -> Unit)? = callback

    init {
        setContentView(R.layout.layout_assistant_dialog)
        setPopupGravity(Gravity.CENTER)
        setBackgroundColor(Color.parseColor("#80000000"))

        val ivIcon = findViewById<AppCompatImageView>(R.id.iv_icon)
        val tvTitle = findViewById<AppCompatTextView>(R.id.tv_title)
        val tvContent = findViewById<AppCompatTextView>(R.id.tv_content)
        val ivDialogBtn = findViewById<AppCompatImageView>(R.id.iv_btn)

        ivIcon.setImageResource(if (useAltIcon) R.mipmap.confirm_icon_alt else R.mipmap.confirm_icon)
        tvContent.text = content
        tvTitle.text = title
        // Only the title is hidden when null or empty. The content view keeps its visibility even
        // with null text.
        tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        ivDialogBtn.setOnDebouncedClickListener {
            clickCallback?.invoke()
            dismiss()
        }
    }
}
