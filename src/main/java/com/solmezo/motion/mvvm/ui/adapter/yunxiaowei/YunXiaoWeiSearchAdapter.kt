/*
 * Shows search result beans as data-bound rows and passes a tapped row's bean to an optional
 * callback. The base adapter asks for the layout id and for holders through createViewHolder. Each
 * holder's bind sets the binding variable, applies it at once, then attaches a debounced click to
 * the row container.
 */
package com.solmezo.motion.mvvm.ui.adapter.yunxiaowei

import android.view.View
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.databinding.AdapterYunXiaoWeiSearchBinding
import com.solmezo.motion.entity.YunXiaoWeiSearchBean
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractAdapter
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder

class YunXiaoWeiSearchAdapter :
    BaseAbstractAdapter<YunXiaoWeiSearchBean, AdapterYunXiaoWeiSearchBinding>() {

    var itemClickListener: ((YunXiaoWeiSearchBean) -> Unit)? = null
    override fun getLayoutId(): Int = R.layout.adapter_yun_xiao_wei_search

    override fun createViewHolder(view: View): BaseAbstractViewHolder<YunXiaoWeiSearchBean, AdapterYunXiaoWeiSearchBinding> {
        return ViewHolder(view)
    }

    inner class ViewHolder(parent: View) :
        BaseAbstractViewHolder<YunXiaoWeiSearchBean, AdapterYunXiaoWeiSearchBinding>(parent) {
        override fun bind(bean: YunXiaoWeiSearchBean, position: Int) {
            super.bind(bean, position)
            binding.searchBean = bean
            binding.executePendingBindings()

            // The listener is set again on every bind, so a recycled row reports the bean it now
            // shows. itemClickListener is read at tap time, so a callback set after binding still
            // works.
            binding.llLayout.setOnDebouncedClickListener {
                itemClickListener?.invoke(bean)
            }
        }

    }

}
