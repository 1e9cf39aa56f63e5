/*
 * Shows the course introduction as a vertical list of images that Glide loads from URLs. The URLs
 * arrive through a BusUtils event tagged event_detail_intro on the main thread. The handler
 * refills imgList, and the inner Adapter reads that same list for the row count and for each row.
 * The fragment joins the bus in initView and leaves it in onDestroy.
 */
package com.solmezo.motion.ui.course

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseFragment
import com.solmezo.motion.mvvm.customView.OffsetLinearLayoutManager

/**
 * 课程详情-课程介绍
 */
class CourseDetailFragment() : BaseFragment() {
    /**
     * Shared by the event handler and the adapter, with one image URL per row.
     */
    private val imgList = mutableListOf<String>()
    override fun initData(savedInstanceState: Bundle?) {}

    override fun initLayout(): Int {
        return R.layout.fragment_course_details
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        BusUtils.register(this)
    }

    override fun initListener(savedInstanceState: Bundle?) {
    }

    private val imgAdapter: Adapter by lazy { Adapter() }
    override fun initAdapter(savedInstanceState: Bundle?) {
        view!!.findViewById<RecyclerView>(R.id.recycler_img_detail).layoutManager = OffsetLinearLayoutManager(requireActivity())
        view!!.findViewById<RecyclerView>(R.id.recycler_img_detail).adapter = imgAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    @BusUtils.Bus(tag = "event_detail_intro", threadMode = BusUtils.ThreadMode.MAIN)
    fun courseDetailIntro(images: List<String>) {
        // Replaces every URL instead of appending, so each event carries the complete image set.
        imgList.clear()
        imgList.addAll(images)
        imgAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

    /**
     * Declared inner so it can read the fragment's imgList directly.
     */
    inner class Adapter(
    ) : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.course_detail_img_layout, parent, false)
            return ViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // SIZE_ORIGINAL keeps the source dimensions, so long images are not scaled down.
            // RGB_565 stores 2 bytes per pixel instead of 4, so a 1080 x 4000 image needs about
            // 8.6 MB instead of 17.3 MB.
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(
                    Target.SIZE_ORIGINAL,
                    Target.SIZE_ORIGINAL
                )
                .format(DecodeFormat.PREFER_RGB_565)
            Glide.with(holder.itemView.context)
                .load(imgList[position])
                .apply(options)
                .into(holder.imgDetails)
        }

        override fun getItemCount(): Int {
            return imgList.size
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgDetails: AppCompatImageView = itemView.findViewById(R.id.img_details)
    }
}
