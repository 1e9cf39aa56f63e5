/*
 * Shows pages of menu entries in a banner, where each page is an inflated layout whose children
 * are StarItemView slots. onCreateHolder picks one of three layouts by position modulo 3.
 * onBindView fills the slots in child order: it stores each MenuBean as that view's tag, sets the
 * view's start margin from measureTextOffset of the entry name, and makes it visible. On pages
 * that are not exactly 10 entries long, slots past the last entry are hidden.
 */
package com.solmezo.motion.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.custom.StarItemView
import com.solmezo.motion.entity.MenuBean
import com.youth.banner.adapter.BannerAdapter

/**
 * 功能说明：首页主体中间的功能按钮布局
 */
class HomeMainStarBannerAdapter(var banners: ArrayList<List<MenuBean>>? = null) :
    BannerAdapter<List<MenuBean>, HomeMainStarBannerAdapter.ViewHolder>(banners) {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindView(holder: ViewHolder, realData: List<MenuBean>, position: Int, size: Int) {
        val container = holder.itemView as ViewGroup

        /**
         * A full page of 10 entries is written straight into the first 10 children, which must all
         * be StarItemView or the cast throws.
         */
        if (realData.size == 10) {
            realData.forEachIndexed { index, menu ->
                val starItemView = container.getChildAt(index) as StarItemView
                starItemView.tag = menu
                val marginParams = starItemView.layoutParams as ViewGroup.MarginLayoutParams
                marginParams.marginStart = starItemView.measureTextOffset(menu.name)
                starItemView.visibility = View.VISIBLE
            }
        } else {
            // Every child is visited here, so a page of 7 entries fills children 0 to 6 and sets
            // the rest to GONE.
            for (index in 0 until container.childCount) {
                val child = container.getChildAt(index)
                if (index < realData.size) {
                    val starItemView = container.getChildAt(index) as StarItemView
                    val marginParams =
                        starItemView.layoutParams as ViewGroup.MarginLayoutParams
                    marginParams.marginStart = starItemView.measureTextOffset(realData[index].name)
                    // Setting VISIBLE again matters because a recycled page may have had this slot
                    // hidden by an earlier, shorter page.
                    starItemView.visibility = View.VISIBLE
                    starItemView.tag = realData[index]
                } else {
                    child.visibility = View.GONE
                }
            }
        }

        /**
         * Listeners are set again on every bind, and each one reads the tag at click time, so it
         * always sees the entry from the latest bind.
         */
        container.children.forEach { view ->
            view.setOnDebouncedClickListener {
                if (view.tag is MenuBean) {
                    // clicks on menu items have no action
                }
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent!!.context).inflate(
            when (viewType) {
                0 -> R.layout.item_star_meun_layout1
                1 -> R.layout.item_star_meun_layout2
                else -> R.layout.item_star_meun_layout3
            }, parent, false
        )
        return ViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // Banner positions cycle through the three layouts; for example, position 4 gives 4 % 3 =
        // 1, which selects item_star_meun_layout2.
        return position % 3
    }

}
