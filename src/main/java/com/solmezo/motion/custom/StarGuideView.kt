/*
 * Shows a full-screen overlay on an activity's decor view that displays queued views one at a
 * time. addPendingView queues the views, showIn attaches the overlay and shows the first one, and
 * each tap swaps in the next. When the queue is empty, the overlay hides and detaches itself.
 */
package com.solmezo.motion.custom

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import app.util.setOnDebouncedClickListener

class StarGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val views = ArrayList<View>()

    /**
     * Ignores a view that is already queued, throws IllegalArgumentException when the view has no
     * layoutParams, and returns this so calls can be chained.
     */
    fun addPendingView(view: View): StarGuideView {
        if (views.contains(view).not()) {
            if (view.layoutParams == null)
                throw IllegalArgumentException("需要设置layoutParams")
            else
                views.add(view)
        }
        return this
    }


    init {
        setupBackground(context)
    }

    private fun setupBackground(context: Context) {
        setBackgroundColor(Color.parseColor("#CC000000"))
    }

    fun showIn(activity: Activity) {
        val window = activity.window
        // Requires the decor view to be a FrameLayout; otherwise this cast throws.
        val parentView = window.decorView as FrameLayout
        parentView.addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        if (views.size > 0) {
            removeAllViews()
            addView(views[0])
            views.removeAt(0)
        }
        setOnDebouncedClickListener {
            // The queue is read on each tap, so views added after showIn are still shown in order.
            if (views.size > 0) {
                removeAllViews()
                val view = views[0]
                views.remove(view)
                addView(view)
            } else {
                removeAllViews()
                this.visibility = GONE
                (this.parent as? ViewGroup)?.removeView(this)
            }

        }
    }
}
