/*
 * Base adapter for rows with differing layouts. Each item reports its own view type, subclasses
 * build holders from inflateView, and binding hands the item and its position to the holder.
 * onCreateViewHolder is left to subclasses.
 */
package com.solmezo.motion.mvvm.customView.baseRecycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.chart.listing.ItemTypeProvider

/**
 * 类说明：多布局的 RecyclerView 适配器基类，每个数据对象给出自己的布局类型
 *
 * @param T 数据对象类
 */
abstract class BaseMultiLayoutAdapter<T : ItemTypeProvider> :
    RecyclerView.Adapter<BaseAbstractViewHolder<T, ViewDataBinding>>() {

    /** 数据列表 */
    val list: ArrayList<T> = ArrayList()

    /** 加载子布局，不添加到 parent */
    fun inflateView(@LayoutRes layoutId: Int, context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(layoutId, parent, false)
    }

    /**
     * The view type is whatever the item at this position returns, so onCreateViewHolder must
     * handle every value the items can give.
     */
    override fun getItemViewType(position: Int): Int = list[position].getItemViewType()

    override fun onBindViewHolder(holder: BaseAbstractViewHolder<T, ViewDataBinding>, position: Int) {
        holder.bind(list[position], position)
    }

    override fun getItemCount(): Int = list.size
}
