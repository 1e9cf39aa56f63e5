/*
 * Turns each group into a row holding a horizontal, snapping pager. The group's itemList is cut
 * into pages of 8 records (mode 0) or 6 (other modes), and each page is wrapped in a
 * MaterialLibraryBean for a new ArtAddMaterialViewPagerAdapter. The "more" button moves forward
 * one page, and on the last page it asks the owner for more data through statusListener; the inner
 * adapter's load-more footer does the same. Selections inside a page are reported upward as a flat
 * index into itemList, together with the group row's position.
 */
package com.solmezo.motion.mvvm.ui.adapter

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmezo.motion.R
import com.solmezo.motion.entity.artGalleries.GroupListBean
import com.solmezo.motion.entity.artGalleries.MaterialLibraryBean
import com.solmezo.motion.entity.artGalleries.MaterialRecords
import app.ui.loadmore.HorizontalLoadMoreView
import app.util.setOnDebouncedClickListener

/**
 * mode sets the page size and is passed on unchanged to every inner pager adapter.
 */
class ArtAddMaterialLibraryFirstAdapter(var mode: Int = 0) : BaseQuickAdapter<GroupListBean, BaseViewHolder>(R.layout.item_group_list) {

    /**
     * Arguments: id of the view that fired, group row position, then either a flat record index
     * (selection) or the page count (more requests), the selection flag, and either the record's
     * auth type or item.selectPage as text.
     */
    var statusListener: ((resId: Int, group: Int, position: Int, isSelect: Boolean, auth: String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // 所有item不参与回收复用
        holder.setIsRecyclable(false)
        return holder
    }

    override fun convert(holder: BaseViewHolder, item: GroupListBean) {
        Log.i("BaseViewHolder", "convert: ")
        holder.getView<TextView>(R.id.tv_head).text = item.title
        if (item.description.isNullOrEmpty()){
            holder.getView<TextView>(R.id.tv_layout_head_line1).visibility = View.GONE
        } else{
            holder.getView<TextView>(R.id.tv_layout_head_line1).text = item.description
            holder.getView<TextView>(R.id.tv_layout_head_line1).visibility = View.VISIBLE
        }
        // A new inner adapter is made on every bind; the click and load-more handlers below
        // capture it, along with layoutManager and mapList, for this bind only.
        val adapter = ArtAddMaterialViewPagerAdapter(mode)

        val rvContent = holder.getView<RecyclerView>(R.id.rv_head)
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvContent.layoutManager = layoutManager
        var view = holder.getView<TextView>(R.id.tv_more)

        var mapList: MutableList<MaterialLibraryBean> = mutableListOf()
        var num = if (mode==0) 8 else 6

        if (!item.itemList.isNullOrEmpty()){
            // Rounds the page count up: 17 records with num 8 give 17/8 = 2, and the remainder 1
            // raises it to 3 pages.
            var size = item.itemList?.size?.div(num)
            if (item.itemList!!.size % num != 0) {
                size = size?.plus(1)
            }
            size?.let {
                for (i  in 0 until size) {
                    val bean = MaterialLibraryBean()
                    val list: ArrayList<MaterialRecords> = ArrayList()
                    // The end index is clamped to the list size, so the last page may be short:
                    // for 17 records the pages cover [0,8), [8,16) and [16,17).
                    item.itemList?.subList(
                        i * num, if (i*num + num >= item.itemList!!.size) item.itemList!!.size
                        else (i + 1) * num
                    )?.let { list.addAll(it) }
                    bean.records = list
                    mapList.add(bean)
                }
            }

            // The button is enabled only when there is at least one full page, so 5 records with
            // num 6 disable it; the load-more handler below also checks this flag.
            view.isEnabled = item.itemList!!.size >= num
        }else{
            view.isEnabled = false
        }

        view.setOnDebouncedClickListener {
            // This returns -1 when no page is fully visible; in that case a non-empty pager
            // scrolls to page 0.
            val last = layoutManager.findFirstCompletelyVisibleItemPosition()
            // If a page exists after the first fully visible one, step to it; otherwise hand the
            // request to the owner.
            if (adapter.data.size - 1 > last) {
                rvContent.scrollToPosition(last + 1)
            } else {
                statusListener?.invoke(R.id.tv_more, holder.layoutPosition, mapList.size,false,item.selectPage.toString())
            }
        }

        // The tag records that a LinearSnapHelper is already attached, because attaching a second
        // one to the same RecyclerView throws an IllegalStateException.
        if (rvContent.tag==null){
            var linearSnapHelper = LinearSnapHelper()
            rvContent.tag=linearSnapHelper
            linearSnapHelper.attachToRecyclerView(rvContent)
        }

        // Loading is manual and does not start on a pager that is not full; the listener ends each
        // load at once, so the footer returns to idle right after the request.
        adapter.loadMoreModule.isAutoLoadMore = false
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.loadMoreView = HorizontalLoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener {
            if (view.isEnabled){
                statusListener?.invoke(R.id.tv_more, holder.layoutPosition, mapList.size,false,item.selectPage.toString())
            }
            adapter.loadMoreModule.loadMoreComplete()
        }

        // Maps a page-local choice to a flat index: page 2, slot 3 with num 8 gives 2 * 8 + 3 =
        // 19.
        adapter.statusListener = { resId, pageIndex, selectIndex, isSelect, authType ->
            statusListener?.invoke(resId, holder.layoutPosition, pageIndex * num + selectIndex , isSelect, authType)
        }
        rvContent.adapter = adapter
        adapter.setNewInstance(mapList)
        // Restores the page stored in item.selectPage; this runs after setNewInstance so that the
        // page exists.
        rvContent.scrollToPosition(item.selectPage)
    }
}
