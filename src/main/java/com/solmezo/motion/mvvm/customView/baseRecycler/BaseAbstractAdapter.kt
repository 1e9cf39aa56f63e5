/*
 * Base RecyclerView adapter for a single layout. onCreateViewHolder inflates getLayoutId() into
 * the parent without attaching it and hands the view to createViewHolder. onBindViewHolder passes
 * the item at the position, and the position itself, to the holder's bind. list alone decides both
 * the count and what is bound.
 */
package com.solmezo.motion.mvvm.customView.baseRecycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 类说明：单一布局的 RecyclerView 适配器基类
 *
 * @param Bean 数据对象类
 * @param DB databinding对象
 */
abstract class BaseAbstractAdapter<Bean, DB : ViewDataBinding> :
    RecyclerView.Adapter<BaseAbstractViewHolder<Bean, DB>>() {

    /** 数据列表 */
    val list: ArrayList<Bean> = ArrayList()

    /** 布局id */
    abstract fun getLayoutId(): Int

    /** 创建视图holder，view 为 getLayoutId 布局 */
    abstract fun createViewHolder(view: View): BaseAbstractViewHolder<Bean, DB>

    /** 替换数据，刷新由调用方负责 */
    fun setItems(items: List<Bean>) {
        // Clears first, so passing list itself ends with an empty list; a separate list must be
        // given.
        list.clear()
        list.addAll(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAbstractViewHolder<Bean, DB> {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return createViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseAbstractViewHolder<Bean, DB>, position: Int) {
        holder.bind(list[position], position)
    }

    override fun getItemCount(): Int = list.size
}
