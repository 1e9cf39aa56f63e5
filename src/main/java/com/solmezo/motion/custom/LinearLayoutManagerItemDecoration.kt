/*
 * Gives items in a LinearLayoutManager list a margin of edgeSpacing at the two ends of the list
 * and a gap of spacing between neighbours, with spacing/2 on each side of the gap. The same
 * four-way case split is applied on the horizontal or vertical axis, depending on orientation.
 */
package com.solmezo.motion.custom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView LinearLayoutManager 列表间隔
 */
class LinearLayoutManagerItemDecoration(private val spacing: Int,private val edgeSpacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any other layout manager, or none, throws.
        if (parent.layoutManager !is LinearLayoutManager) {
            throw IllegalArgumentException("RecyclerView must set LinearLayoutManager")
        }
        if (((parent.layoutManager) as LinearLayoutManager).orientation == LinearLayoutManager.HORIZONTAL) {
            // Example: 3 items, spacing 20, edgeSpacing 16 give item 0 (16, 10), item 1 (10, 10)
            // and item 2 (10, 16). Integer division means an odd spacing of 15 gives 7 on each
            // side, a 14px gap.
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            // 设置第一个item左边间距为edgeSpacing
            if (childAdapterPosition == 0 && childAdapterPosition != parent.adapter!!.itemCount - 1) {
                outRect.set(edgeSpacing, 0, spacing / 2, 0)
                // 设置中间item左右间距为spacing/2
            } else if (childAdapterPosition > 0 && childAdapterPosition != parent.adapter!!.itemCount - 1) {
                outRect.set(spacing / 2, 0, spacing / 2, 0)
                // 设置最后一个item右边间距为edgeSpacing
            } else if (childAdapterPosition > 0 && childAdapterPosition == parent.adapter!!.itemCount - 1) {
                outRect.set(spacing / 2, 0, edgeSpacing, 0)
            } else {
                // Reached by a single-item list, where position 0 is also the last, and by
                // NO_POSITION (-1); both get edgeSpacing on both sides.
                outRect.set(edgeSpacing, 0, edgeSpacing, 0)
            }
        } else {
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            //间距为edgeSpacing
            if (childAdapterPosition == 0 && childAdapterPosition != parent.adapter!!.itemCount - 1) {
                outRect.set(0, edgeSpacing, 0, spacing / 2)
                // 设置中间item上下间距为spacing/2
            } else if (childAdapterPosition > 0 && childAdapterPosition != parent.adapter!!.itemCount - 1) {
                outRect.set(0, spacing / 2, 0, spacing / 2)
                // 设置最后一个item下边间距为edgeSpacing
            } else if (childAdapterPosition > 0 && childAdapterPosition == parent.adapter!!.itemCount - 1) {
                outRect.set(0, spacing / 2, 0, edgeSpacing)
            } else {
                // The vertical counterpart: a lone item, or one with no adapter position, gets
                // edgeSpacing above and below.
                outRect.set(0, edgeSpacing, 0, edgeSpacing)
            }
        }
    }

}
