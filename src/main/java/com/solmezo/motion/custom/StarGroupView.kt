/*
 * Rotates three stacked guide pages by fading one out and the next in, and fills each page with
 * StarItemView entries taken cyclically from menuList. A main-looper Handler drives the cycle:
 * each message 1001 calls slideToNext and queues another 4000 ms later. slideToNext fades the
 * current page out while showPage loads the following page's items, and then fadeInChild brings
 * that page in. FadeInListener advances currentPage only when the fade-in ends. lastIndex carries
 * the menu position from one page to the next, so consecutive pages continue through the list.
 */
package com.solmezo.motion.custom

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import app.util.setOnDebouncedClickListener

import com.solmezo.motion.R
import com.solmezo.motion.entity.MenuBean

class StarGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    lateinit var animatorHandler: Handler
    var clickListener: ((MenuBean) -> Unit)? = null
    var currentPage = 0
    /**
     * Index of the last menu assigned to a page; it starts at -1 so the first forward fill begins
     * at menu 0.
     */
    var lastIndex = -1
    var animating = false
    var totalPage = 1   //总页码
    lateinit var menuList:List<MenuBean>
    init {
        inflatePages(context)
        setupAnimatorHandler()
    }

    private fun inflatePages(context: Context) {
        val first = LayoutInflater.from(context).inflate(R.layout.item_guide_page_2, this, false)
        val second = LayoutInflater.from(context).inflate(R.layout.item_guide_page_3, this, false)
        val third = LayoutInflater.from(context).inflate(R.layout.item_guide_page_4, this, false)
        addView(first, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(second, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(third, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // All pages start hidden and become visible only through fadeInChild or through showPage
        // with makeVisible.
        first.visibility = View.INVISIBLE
        second.visibility = View.INVISIBLE
        third.visibility = View.INVISIBLE
    }

    private fun setupAnimatorHandler() {
        animatorHandler = Handler(Looper.getMainLooper()) { msg ->
            if (msg.what == 1001) {
                slideToNext()
                // Because the handler re-sends the message itself, the loop continues without any
                // further outside call; removing message 1001 from animatorHandler stops it.
                msg.target.sendEmptyMessageDelayed(1001, 4000)
            }
            true
        }
    }

    private fun slideToNext() {
        var currentChild: View
        var nextChild: View
        if (currentPage >= 0) {
            currentChild = getChildAt(currentPage % 3)
            nextChild = getChildAt((currentPage + 1) % 3)
        } else {
            // Maps a negative page onto child slots 0 to 2. For currentPage -1, (2 + 1) % 3 is 0,
            // so the current page is child 2 and the next is child 0.
            currentChild = getChildAt(2 - (2 - currentPage) % 3)
            nextChild = getChildAt((1 + 2 - (2 - currentPage) % 3) % 3)
        }
        val animator = AlphaAnimation(1f, 0f)
        animator.duration = 1000
        animator.interpolator = AccelerateInterpolator()
        animator.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                animating = true
            }

            override fun onAnimationEnd(animation: Animation?) {
                currentChild.visibility = View.INVISIBLE
                fadeInChild(nextChild)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        currentChild.startAnimation(animator)
        // Runs at once while the fade-out is still in progress, so the next page's items are set
        // before it fades in. currentPage has not advanced yet, hence the + 1.
        showPage(currentPage + 1, forward = true, makeVisible = false)
    }

    private fun fadeInChild(child: View) {
        val animator = AlphaAnimation(0f, 1f)
        animator.duration = 1000
        animator.interpolator = AccelerateInterpolator()
        animator.setAnimationListener(FadeInListener(child, this))
        child.startAnimation(animator)
    }

    private fun showPage(index: Int, forward: Boolean, makeVisible: Boolean) {
        var parentLayout: ViewGroup
        if (index >= 0) {
            parentLayout = getChildAt(index % 3) as ConstraintLayout
        } else {
            parentLayout = getChildAt((1 + 2 - (2 - currentPage) % 3) % 3) as ConstraintLayout
        }
        // A forward fill continues one past the previous page, and a backward fill steps 20 back.
        // Trace from lastIndex -1: forward gives startIndex 0 and lastIndex 10, the next forward
        // gives 11 and 21, and a backward fill from there gives 1 and 11.
        var startIndex: Int = if (forward) lastIndex + 1 else lastIndex - 20
        lastIndex = startIndex + 10
        val count: Int = parentLayout.childCount
        for (i in 0 until count) {
            // Every child of a page layout must be a StarItemView, or this cast throws.
            val itemView = parentLayout.getChildAt(i) as StarItemView
            // Wraps around the list by modulo. menuList must be assigned before the first fill,
            // and an empty list makes this throw ArithmeticException.
            val item: MenuBean = menuList[(startIndex + i) % menuList.size]
            val layoutParams = itemView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.leftMargin = itemView.measureTextOffset(item.name)
            itemView.layoutParams = layoutParams

            itemView.tag = item
              // Binds the tap to the item chosen in this fill.
              itemView.setOnDebouncedClickListener {
                  clickListener?.invoke(item)
              }
        }
        // Shows only the filled page and hides the other two, with no animation.
        if (makeVisible) {
            for (j in 0 until childCount) {
                val child = getChildAt(j)
                child.visibility = if (child == parentLayout) View.VISIBLE else View.INVISIBLE
            }
        }
    }




    private class FadeInListener(
        private val child: View, private val group: StarGroupView
    ) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            // View alpha multiplies the animation's alpha, so it is kept at 1 and the page fades
            // in over the whole second.
            child.alpha = 1f
            child.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation?) {
            child.alpha = 1f
            group.animating = false
            // Advancing only here, after both fades, keeps the next slideToNext from starting at
            // the page that is still fading.
            group.currentPage++
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    }

    companion object

}
