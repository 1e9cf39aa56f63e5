/*
 * Listener for a two-view flip: makes the incoming view visible as the animation starts, then
 * hides the outgoing view and puts its alpha back to 1 when it ends.
 */
package com.solmezo.motion.mvvm.ui.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class FlipAnimatorListener(private val showView: View, private val hideView: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        super.onAnimationEnd(animator)
        hideView.visibility = View.INVISIBLE
        hideView.alpha = 1f
    }

    override fun onAnimationStart(animator: Animator) {
        super.onAnimationStart(animator)
        showView.visibility = View.VISIBLE
    }
}
