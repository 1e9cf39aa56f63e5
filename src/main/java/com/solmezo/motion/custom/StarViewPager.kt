/*
 * Runs an endless, auto-advancing carousel of menu pages, each showing ten StarItemView children
 * bound to MenuBean entries. setData hands the list to the inner adapter, which reports
 * Int.MAX_VALUE pages and maps each position to a wrapped ten-item slice of the list. setData then
 * jumps to the middle position so paging works in both directions. A main-thread Handler advances
 * one page every 10 seconds; scrollNext, scrollPrevious, setData and attaching restart that timer,
 * and detaching stops it. Item clicks go from the adapter's jumpListener to toJumpListener.
 */
package com.solmezo.motion.custom

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.entity.MenuBean
import kotlin.math.abs

class StarViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {
    lateinit var viewPage: ViewPager2
    lateinit var starHandler: Handler
    var lastTime: Long = 0
    /**
     * Receives the MenuBean of a tapped item, forwarded from the adapter's jumpListener set in
     * setupView.
     */
    var toJumpListener: ((menuBean: MenuBean)-> Unit)? = null
    private val pager2Adapter: ViewPager2Adapter by lazy {  ViewPager2Adapter()}
    var lastX: Float? = 0.0f


    init {
        setupView(context)
    }

    inner class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    inner class ViewPager2Adapter : RecyclerView.Adapter<PageViewHolder>() {
        var jumpListener: ((menuBean: MenuBean)-> Unit)? = null
        private var items: List<MenuBean> = emptyList()

        fun setItems(data: List<MenuBean>) {
            items = data;
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
            val layoutId = when (viewType) {
                0 -> R.layout.item_star_page_0
                1 -> {
                    R.layout.item_star_page_1
                }
                2 -> {
                    R.layout.item_star_page_2
                }
                else -> R.layout.item_star_page_2
            }
            val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            return PageViewHolder(view)
        }

        override fun getItemCount(): Int {
            // Zero while the list is empty, so getItemsForPosition is not reached with an empty
            // list and a zero size.
            return if (items.isEmpty()) 0 else Int.MAX_VALUE
        }
        override fun getItemViewType(position: Int): Int {
            // Cycles through the three page layouts: consecutive positions use item_star_page_0, 1
            // and 2, then 0 again.
            return position % 3
        }

        // Each page shows 10 items, wrapping around the list in both directions from the middle position
        fun getItemsForPosition(position: Int): ArrayList<MenuBean> {
            // Position Int.MAX_VALUE / 2 is page 0 and maps to list indices 0..9; negative indices
            // wrap from the end. With 7 items, one page before the middle starts at -10: index -10
            // gives (7 - 3) % 7 = 4, and -7 gives (7 - 0) % 7 = 0.
            val realStartIndex = (position - Int.MAX_VALUE / 2) * 10
            val realLastIndex = realStartIndex + 10
            val size = items.size
            val pageList = arrayListOf<MenuBean>()
            for (index in realStartIndex until realLastIndex) {
                if(index >= 0) {
                    pageList.add(items[index % size]);
                } else {
                    pageList.add(items[(size - (abs(index) % size ) ) % size])
                }
            }
            return pageList
        }

        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {

            val pageList = getItemsForPosition(position)
            // Expects the inflated page to be a ViewGroup whose first ten children are
            // StarItemView. Each child gets its MenuBean in its tag and a start margin that
            // centres its label.
            val parent = holder.itemView as ViewGroup

            pageList.forEachIndexed { index,  menuBean->
                val starItemView = parent.getChildAt(index) as StarItemView
                starItemView.tag = menuBean
                val layoutParams = starItemView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginStart = starItemView.measureTextOffset(menuBean.name)
            }

            // Listeners read the tag at click time, so a recycled page reports the MenuBean from
            // its latest bind; children without a MenuBean tag do nothing.
            for (child in parent.children) {
                child.setOnDebouncedClickListener {
                    if (child.tag is MenuBean) {
                        jumpListener?.invoke(child.tag as MenuBean)
                    }
                }

            }
        }
    }

    fun setupView(context: Context) {
        viewPage = ViewPager2(context)
        this.addView(viewPage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPage.adapter = pager2Adapter
        // Swiping is off, so pages change only through the handler and through scrollNext and
        // scrollPrevious.
        viewPage.isUserInputEnabled = false
        viewPage.setPageTransformer(StarPageTransformer())
        StarScrollSpeedManger.injectScrollSpeedManager(this);
        pager2Adapter.jumpListener = { menuBean: MenuBean ->
            toJumpListener?.invoke(menuBean)
        }
        // Message 1 moves one page forward and reschedules itself, which gives a 10-second
        // auto-advance loop on the main thread; other messages are consumed and ignored.
        starHandler = Handler(Looper.getMainLooper()) {
            if(it.what == 1) {
                viewPage.currentItem += 1
                it.target.sendEmptyMessageDelayed(
                    1, 10_000L
                )
            }
            true
        }
    }

    fun scrollNext() {
        // Clearing pending messages first restarts the countdown, so the next automatic step comes
        // 10 seconds after this manual one.
        starHandler.removeCallbacksAndMessages(null)
        starHandler.sendEmptyMessageDelayed(1, 10_000L)
        viewPage.setCurrentItem(viewPage.currentItem + 1, true)
    }

    fun scrollPrevious() {
        starHandler.removeCallbacksAndMessages(null)
        starHandler.sendEmptyMessageDelayed(1, 10_000L)
        viewPage.setCurrentItem(viewPage.currentItem - 1, true)
    }

    fun getViewPager2(): ViewPager2 {
        return viewPage
    }

    fun setData(list: List<MenuBean>?) {
        // Null or empty input leaves the current pages and the timer untouched.
        if(list.isNullOrEmpty()) {
            return
        }
        pager2Adapter.setItems(list)
        // Starting in the middle of the Int.MAX_VALUE range leaves room to page either way; false
        // skips the scroll animation.
        viewPage.setCurrentItem(Int.MAX_VALUE / 2, false)
        starHandler.removeMessages(1)
        lastTime = System.currentTimeMillis()
        starHandler.sendEmptyMessageDelayed(1, 10_000L)
    }

    fun getScrollTime(): Int {
        return 3000
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the timer only when there is data, since an empty adapter has no pages to
        // advance to.
        if (pager2Adapter.itemCount > 0) {
            starHandler.removeMessages(1)
            starHandler.sendEmptyMessageDelayed(1, 10_000L)
        }
    }

    override fun onDetachedFromWindow() {
        // Removes the auto-advance loop so it does not keep running after the view leaves the
        // window.
        starHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

}
