/*
 * Shows a vertical list of fixed remote images under a title bar that fades in as the list
 * scrolls, with a confirm button that hands off to ConfirmRouter. The lazy imList backs the inner
 * Adapter, which loads each entry into a ViewHolder's ImageView with Glide. initStatusBar sets the
 * title bar fully transparent, and the scroll listener added in initListener raises its opacity
 * from the list's vertical offset. Other screens open it through start.
 */
package com.solmezo.motion.ui.member

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.route.ConfirmRouter
import app.util.setOnDebouncedClickListener

import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.mvvm.customView.OffsetLinearLayoutManager

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.activity_store.*

class StoreActivity : BaseActivity() {
    // Pixel offset read from the RecyclerView on every onScrolled call instead of summed from dy,
    // so it reflects the list's real position after flings or layout changes.
    var scrollOffset = 0
    // One entry per row in list order; getItemCount returns this list's size, so adding or
    // removing an address changes the row count directly.
    val imgList: ArrayList<String> by lazy {
        arrayListOf(
            "https://cdn.img.example/static/appletwechat/store_img_1.png",
            "https://cdn.img.example/static/appletwechat/store_img_2.png",
            "https://cdn.img.example/static/appletwechat/store_img_3.png",
            "https://cdn.img.example/static/appletwechat/store_img_4.png",
            "https://cdn.img.example/static/appletwechat/store_img_5.png",
            "https://cdn.img.example/static/appletwechat/store_img_6.png",
            "https://cdn.img.example/static/appletwechat/store_img_7.png",
            "https://cdn.img.example/static/appletwechat/store_img_8.png",
            "https://cdn.img.example/static/appletwechat/store_img_9.png",
            "https://cdn.img.example/static/appletwechat/store_img_10.png",
            "https://cdn.img.example/static/appletwechat/store_img_11.png",
            "https://cdn.img.example/static/appletwechat/store_img_12.png",
            "https://cdn.img.example/static/appletwechat/store_img_13.png",
            "https://cdn.img.example/static/appletwechat/store_img_14.png",
            "https://cdn.img.example/static/appletwechat/store_img_15.png",
            "https://cdn.img.example/static/appletwechat/store_img_16.png",
            "https://cdn.img.example/static/appletwechat/store_img_17.png",
            "https://cdn.img.example/static/appletwechat/store_img_18.png",
            "https://cdn.img.example/static/appletwechat/store_img_19.png",
        )
    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_store
    }

    override fun initSet(savedInstanceState: Bundle?) {

    }

    // Lazy, so the manager is built with this activity as context on first use in initAdapter.
    private val layoutManager by lazy {
        OffsetLinearLayoutManager(this)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        recycler_content.layoutManager = layoutManager
        recycler_content.adapter = Adapter()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        tv_confirm.setOnDebouncedClickListener {
            ConfirmRouter.open(this)
        }
        recycler_content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset = recyclerView.computeVerticalScrollOffset()
                // Opacity is the offset as a fraction of the title bar height: offset 60 with a
                // 120 px bar gives 0.5, and offset 300 gives 2.5, which is clamped to 1 below.
                var alpha = 1f * scrollOffset / cl_base_title_layout.height
                if (alpha > 1) {
                    alpha = 1f
                }
                // mutate() keeps the alpha change on this drawable instead of on state shared with
                // other drawables from the same resource; 0.5 becomes 127 after toInt truncates
                // 127.5.
                cl_base_title_layout.background.mutate().alpha = (255 * alpha).toInt()
                tv_base_title_title.alpha = alpha
            }
        })
    }

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        tv_base_title_title.text = resources.getString(R.string.store_title)
        // Starts transparent to match offset 0, so the bar and title only appear once onScrolled
        // reports a scroll.
        cl_base_title_layout.background.mutate().alpha = 0
        tv_base_title_title.alpha = 0f
    }

    override fun initData2(savedInstanceState: Bundle?) {

    }

    // Opens the store screen with a plain intent that carries no extras.
    companion object Launcher {
        fun start(activity: Activity) {
            val intent = Intent(activity, StoreActivity::class.java)
            activity.startActivity(intent)
        }
    }


    inner class Adapter: RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store, parent, false))
        }

        override fun getItemCount(): Int {
            return imgList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Glide loads the address for this position into the holder's ImageView and cancels
            // any earlier load still pending for that recycled view.
            Glide.with(holder.itemView.context).load(imgList[position]).into(holder.imageView)
        }


    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view is looked up once when the holder is created, not on every bind.
         */
        val  imageView = itemView.findViewById<ImageView>(R.id.img)
    }
}
