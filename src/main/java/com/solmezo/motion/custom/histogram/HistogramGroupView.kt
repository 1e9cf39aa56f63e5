/*
 * Hosts a horizontal, reversed RecyclerView that shows DeviceProtocol bars, with the first item at
 * the right edge and later items extending to the left. A scroll listener asks the owner for the
 * next page when the user scrolls toward the end of the list. It keeps a page counter in this view
 * and passes the number to loadMoreListener. Data arrives later through setData, which replaces
 * the adapter's items. Item taps go from the adapter to itemClickListener.
 */
package com.solmezo.motion.custom.histogram

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.DeviceUtils
import app.util.dpToPx
import app.widget.chart.histogram.model.DeviceProtocol

class HistogramGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs,defStyleAttr) {
    private val recyclerView = RecyclerView(context)
    /**
     * reverseLayout is true, so position 0 sits at the right edge and higher positions are laid
     * out to its left.
     */
    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
    val adapter = HistogramAdapter()
    /**
     * Starts at 1 and only ever increases, so the first preload requests page 2.
     */
    private var currentPage = 1
    var loadMoreListener: ((page: Int) -> Unit)? = null
    var itemClickListener: ((item: Int) -> Unit)? = null


    private val itemSpacing = 43f.dpToPx()//条间距
    private val edgeSpacing = 24f.dpToPx()//列表末端的条距离屏幕边框的间距
    /**
     * While false, reaching the preload threshold shows a toast instead of incrementing the page.
     */
    var hasMore: Boolean= true
    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(recyclerView)
        val screenWidth = DeviceUtils.getScreenWidth()
        val startItem = screenWidth/2
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // Position 0 is the bar next to the screen border because the layout is reversed,
                // so it gets edgeSpacing; every other bar gets itemSpacing on its right.
                if (position != 0) {
                    outRect.right = itemSpacing
                } else {
                    outRect.right = edgeSpacing
                }
            }
        })
        // 提前加载剩余4条的时候,请求下一页数据
        recyclerView.addOnPreloadListener(4) {
            if (!hasMore) {
                Toast.makeText(context, "没有更多数据了", Toast.LENGTH_SHORT).show()
                return@addOnPreloadListener
            }
            // The counter is incremented before the listener runs and is never rolled back, so a
            // failed load still advances the page number.
            currentPage += 1
            loadMoreListener?.invoke(currentPage)
        }
        // Forwards the adapter's selection; if no itemClickListener is set, taps are ignored.
        adapter.setSelectListener { item -> itemClickListener?.invoke(item) }

    }

    // 预加载扩展函数
    fun RecyclerView.addOnPreloadListener(preloadCount: Int, onLoadMore: () -> Unit) {
        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var isScrollingBackward = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The check runs only when scrolling settles, so one fling fires at most one load
                // request.
                if (newState==RecyclerView.SCROLL_STATE_IDLE) {
                    // 当前页面总共有多少个条目,又滑动了多少个条目
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val scrollIndex = layoutManager.findLastVisibleItemPosition()
                        // 用户的滑动方向是向后(向左)的则进入预加载检测
                        if (isScrollingBackward) {
                            // With itemCount 20 and preloadCount 4 the threshold is 15, so loading
                            // starts once position 16 or higher is the last visible item.
                            if (scrollIndex > layoutManager.itemCount - preloadCount-1) {
                                onLoadMore()
                            }
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Records only the direction of the latest scroll step; a negative dx in this
                // reversed layout moves toward higher positions.
                isScrollingBackward = dx < 0
            }
        })
    }


    fun setItemWidth(itemWidth: Float) {
        adapter.setMaxValue(itemWidth)
    }


    fun setData(list:ArrayList<DeviceProtocol>){
        // Clears the old items and redraws every bar, so the list passed in becomes the whole
        // content.
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }

}
