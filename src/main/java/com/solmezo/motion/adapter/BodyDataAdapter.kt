/*
 * Shows a mixed list in one RecyclerView and picks a holder and layout for each entry from its
 * itemType. getItemViewType reads list[position].itemType, onCreateViewHolder turns that number
 * into a holder, and onBindViewHolder hands the caller-set callbacks to the holders that take them
 * before calling bindData. Callers fill the public list themselves, and the adapter never calls a
 * notify method, so callers must do so after changing it.
 */
package com.solmezo.motion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.adapter.holder.BodyDataAllViewHolder
import com.solmezo.motion.adapter.holder.BodyDataViewHolder
import com.solmezo.motion.adapter.holder.HistogramViewHolder
import com.solmezo.motion.adapter.holder.TrainItemTitleViewHolder
import com.solmezo.motion.adapter.holder.TrainingHistoryAllViewHolder
import com.solmezo.motion.adapter.holder.TrainingHistoryViewHolder
import com.solmezo.motion.entity.userdata.BaseBodyDataViewHolder
import com.solmezo.motion.entity.userdata.BodyDataItemType
import com.solmezo.motion.entity.userdata.TrainCourse

/**
 * 人体数据界面 适配器
 */
class BodyDataAdapter : RecyclerView.Adapter<BaseBodyDataViewHolder>() {

    /**
     * 历史记录加载更多
     */
    var histogramListener: ((msg: Int) -> Unit?)? = null

    /**
     * 历史详细数据  单个详情 点击事件
     */
    var histogramSelectListener: ((position: Int) -> Unit?)? = null

    /**
     * 训练记录 点击事件回调  课程详情
     */
    var trainCourseClickListener: ((trainCourse: TrainCourse, position: Int) -> Unit?)? = null

    /**
     * Without the JvmName this function and the generated setter of histogramListener would both
     * compile to setHistogramListener(Function1), which is a JVM signature clash. Java callers use
     * onHistogram instead.
     */
    @JvmName("onHistogram")
    fun setHistogramListener(listener: (msg: Int) -> Unit) {
        histogramListener = listener
    }

    @JvmName("onHistogramSelect")
    fun setHistogramSelectListener(listener: (position: Int) -> Unit) {
        histogramSelectListener = listener
    }

    @JvmName("onTrainCourseClick")
    fun setTrainCourseClickListener(listener: (trainCourse: TrainCourse, position: Int) -> Unit) {
        trainCourseClickListener = listener
    }

    /**
     * Entries are read by index on every bind, so the list must not shrink between a notify call
     * and the binds that follow it.
     */
    val list = ArrayList<BodyDataItemType>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBodyDataViewHolder {
        val context: Context = parent.context
        var viewHolder: BaseBodyDataViewHolder
        // Any viewType outside 1 to 5 falls to the else branch and gets a HistogramViewHolder, for
        // example 0 or 6.
        when (viewType) {
            //训练记录
            1 -> {
                viewHolder = TrainingHistoryViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.adapter_body_training_history, parent, false)
                )
            }
            //历史记录
            2 -> {
                viewHolder = BodyDataViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.adapter_body_data, parent, false)
                )
            }
            //历史记录列表
            3 -> {
                viewHolder = TrainingHistoryAllViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.adapter_body_training_histroy_all, parent, false)
                )
            }
            //在家测量 item
            4 -> {
                viewHolder = BodyDataAllViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.adapter_body_data_all, parent, false)
                )
            }
            // Type 5 inflates the course title layout into a TrainItemTitleViewHolder.
            5 -> {
                viewHolder = TrainItemTitleViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.layout_course_title, parent, false)
                )
            }

            //历史记录动态view
            else -> {
                viewHolder = HistogramViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.adapter_body_data_histogram, parent, false)
                )
            }
        }

        return viewHolder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // The itemType values set by callers must match the cases in onCreateViewHolder. Otherwise
        // the entry is shown with the histogram layout.
        return list[position].itemType
    }

    override fun onBindViewHolder(holder: BaseBodyDataViewHolder, position: Int) {
        when (holder) {
            //历史记录动态view
            is HistogramViewHolder -> {
                // Both callbacks are assigned again on every bind, so a recycled holder always
                // gets the adapter's current listeners. They stay null if no listener was set.
                holder.loadMoreListener = histogramListener
                holder.itemClickListener = histogramSelectListener
            }
            //训练记录点击事件
            is TrainingHistoryViewHolder -> {
                // holder.bean is read when the click happens. position is fixed at bind time.
                holder.slLayout.setOnDebouncedClickListener {
                    trainCourseClickListener?.invoke(holder.bean, position)
                }
            }
            else -> {}
        }
        // The listeners are assigned before bindData runs, for every holder type.
        holder.bindData(list[position])
    }
}
