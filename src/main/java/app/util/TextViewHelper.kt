package app.util

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

/**
 * Folds long descriptions: a folded view shows at most maxLines lines and a tap unfolds it. The
 * view's isSelected holds the state (selected = folded).
 */
object TextViewHelper {
    private const val FOLDED_LINES = 3

    fun isOverflow(context: Context, textView: TextView, lineCount: Int, maxLines: Int): Boolean =
        lineCount > maxLines

    /** Flips between folded (maxLines lines) and unfolded. */
    fun toggleExpand(context: Context, textView: TextView, maxLines: Int = FOLDED_LINES) {
        textView.isSelected = !textView.isSelected
        textView.maxLines = if (textView.isSelected) maxLines else Int.MAX_VALUE
    }

    /** Called after the text is set: once laid out, text longer than maxLines starts folded. */
    fun initExpandable(context: Context, textView: TextView, maxLines: Int = FOLDED_LINES) {
        textView.isSelected = false
        textView.maxLines = Int.MAX_VALUE
        textView.post {
            if (isOverflow(context, textView, textView.lineCount, maxLines)) {
                toggleExpand(context, textView, maxLines)
            }
        }
    }

    /** The title over a full-screen page sits on a dark bar, so its text is drawn white. */
    fun setupTitleStyle(webView: View, titleLayout: View, titleView: TextView) {
        titleView.setTextColor(Color.WHITE)
    }
}
