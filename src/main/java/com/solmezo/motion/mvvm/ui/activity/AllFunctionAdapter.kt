/*
 * Binds each menu group as a titled row holding a nested three-column grid of its menus. A tapped
 * menu is forwarded to the listener set through setOnMenuClickListener. A group whose menu count
 * is not a multiple of three gets a toggle, which flips the group's isExpand flag and rebinds that
 * row.
 */
package com.solmezo.motion.mvvm.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.setOnDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmezo.motion.R
import com.solmezo.motion.entity.AllMenuResultBean
import com.solmezo.motion.entity.MenuBean

class AllFunctionAdapter :
    BaseQuickAdapter<AllMenuResultBean, BaseViewHolder>(R.layout.item_function_all,null) {

    private var onMenuClickListener: ((MenuBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: AllMenuResultBean) {
        holder.getView<TextView>(R.id.tv_title).text = item.groupName
        val mRecyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // isLessMenu marks a trailing partial row. With 7 menus, 7 % 3 = 1, so the toggle and
        // arrow are shown, while 6 menus hide them.
        var isLessMenu = item.menus.size % 3 != 0
        holder.setVisible(R.id.tv_more, isLessMenu)
            .setText(R.id.tv_more, if(item.isExpand)"展开更多" else "收起更多")
            .setVisible(R.id.iv_arrow, isLessMenu).setImageResource(R.id.iv_arrow, if(item.isExpand)R.mipmap.icon_arrow_top else R.mipmap.icon_arrow_bottom)
        holder.getView<View>(R.id.tv_more).setOnDebouncedClickListener {
            item.isExpand = !item.isExpand
            notifyItemChanged(holder.absoluteAdapterPosition)
        }
        mRecyclerView.layoutManager = GridLayoutManager(holder.itemView.context,3)
        val functionAdapter = FunctionAdapter()
        mRecyclerView.adapter = functionAdapter
        // With isExpand true, the partial row is cut off: 7 menus show the first 6, and 2 menus
        // show none. Otherwise every menu is shown. A new grid adapter is built on every bind.
        functionAdapter.setNewInstance(if(isLessMenu){
            if(item.isExpand) item.menus.subList(0,item.menus.size - item.menus.size%3) else item.menus
        } else{
            item.menus
        })

        functionAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as MenuBean
            onMenuClickListener?.invoke(data)
        }
    }
    fun setOnMenuClickListener(listener:((MenuBean)->Unit)){
        onMenuClickListener = listener
    }
}
