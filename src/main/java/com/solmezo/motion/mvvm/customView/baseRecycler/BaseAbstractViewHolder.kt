package com.solmezo.motion.mvvm.customView.baseRecycler

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 类说明：RecyclerView 视图holder 基类
 *
 * @param view 视图根布局
 * @param Bean 数据对象类
 * @param DB databinding对象
 */
abstract class BaseAbstractViewHolder<Bean, DB : ViewDataBinding>(val view: View) :
    RecyclerView.ViewHolder(view) {
    val context: Context = view.context

    /** 初始化对象 */
    val binding by lazy { DataBindingUtil.bind<DB>(view)!! }

    /** 目前持有的对象 */
    var bean: Bean? = null

    /** 绑定数据 */
    open fun bind(bean: Bean, position : Int) {
        // Overrides should call super so that bean always holds the item last bound.
        this.bean = bean
    }
}
