/*
 * Shows each material library page as its own grid RecyclerView and relays selection events from
 * that page to statusListener. On every bind, convert sets a 2- or 3-column grid from type and
 * reattaches one shared spacing decoration. It then pads the page's records with placeholder
 * entries to a multiple of 8 or 6 and hands them to a new ArtAddMaterialPictureAdapter. The
 * decoration works out column gaps from the measured list width and the fixed cell sizes held in
 * the fields.
 */
package com.solmezo.motion.mvvm.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmezo.motion.R
import com.solmezo.motion.entity.artGalleries.MaterialLibraryBean
import com.solmezo.motion.entity.artGalleries.MaterialRecords
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util.DeviceUtils

class ArtAddMaterialViewPagerAdapter constructor(val type: Int = 0) :
    BaseQuickAdapter<MaterialLibraryBean, BaseViewHolder>(R.layout.rv_art_add_material_page_item),
    LoadMoreModule {

    /**
     * The relay in convert calls this with the child's first value, the page's layoutPosition, the
     * child's position, the selected flag and the message, in that order.
     */
    var statusListener: ((add: Int, parentPosition: Int, viewPosition: Int,
                           selected: Boolean, message: String ) -> Unit)? = null

    /**
     *  部分属性由图片展示中的参数计算出
     * @itemWidth / @itemHeight 图片宽度
     * @bottomSpacing 上下行之间的间距
     * */
    private val itemWidth = DeviceUtils.dp2px(164f)
    /**
     * Used as the column width when type is not 0; itemWidth is used when type is 0.
     */
    private val itemHeight = DeviceUtils.dp2px(103f)
    private val bottomSpacing = DeviceUtils.dp2px(13f)
    /**
     * Column count. It must match the GridLayoutManager span set in convert, or the left, middle
     * and right cases will not line up with the real columns.
     */
    private val spaceCount = if (type == 0) 2 else 3

    /**
     *
     * 视频分割线item
     * */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State

        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Example at density 1 with a 360 px list and type 0: 360 / 2 - 164 = 16, so the left
            // column gets right 16 and the right column gets left 16. With any other type: 360 / 3
            // - 103 = 17, so the first column gets right 17, the middle gets 8 on each side, and
            // the last column gets left 17.
            val spaceWidth =
                (if (type == 0) itemWidth else itemHeight).let { imageWidth ->
                    parent.measuredWidth.toFloat() / spaceCount - imageWidth
                }
            /**
             *计算每个item位置，分左中右
             * 同一行最左侧的item 右侧距离=spaceWidth，最右侧的item 左侧距离=spaceWidth，中间左右各1/2spaceWidth
             * bottom =bottomSpacing（上下间距）
             * */
            val position = parent.getChildAdapterPosition(view)
            when {
                // With 2 columns this case and the next one cover every position, so the else case
                // is reached only with 3 columns.
                position % spaceCount == (spaceCount - 1) -> {
                    outRect.left = spaceWidth.toInt()
                }

                position % spaceCount == 0 -> {
                    outRect.right = spaceWidth.toInt()
                }

                else -> {
                    outRect.right = ((spaceWidth / 2).toInt())
                    outRect.left = outRect.right
                }
            }
            outRect.bottom = bottomSpacing
        }
    }


    override fun convert(holder: BaseViewHolder, item: MaterialLibraryBean) {
        val recyclerView = holder.getView<RecyclerView>(R.id.art_add_material_rv)
        recyclerView.let { view ->
            if (type == 0) {
                view.layoutManager = GridLayoutManager(context, 2)
            } else {
                view.layoutManager = GridLayoutManager(context, 3)
            }
            // The same decoration object is reused on every bind, so removing it first keeps
            // recycled pages from stacking its offsets.
            if (view.itemDecorationCount != 0) {
                view.removeItemDecoration(itemDecoration)
            }
            view.addItemDecoration(itemDecoration)

            // A new child adapter is made on each bind, so the listener and the records below
            // always belong to the page now shown.
            val childAdapter = ArtAddMaterialPictureAdapter(type)
            view.adapter = childAdapter
            val records=item.records
            val div = if (type == 0) 8 else 6
            records?.let {
                // Example: 13 records with div 8 leave a remainder of 5, so 3 placeholders bring
                // the total to 16. The list is changed in place, so a later rebind finds a full
                // multiple and adds nothing.
                val count = it.size % div
                if (count != 0) {
                    repeat(div - count) { _ ->
                        it.add( MaterialRecords(false))
                    }
                }
            }
            /**
             * holder.layoutPosition : 第几个卡片
             */
            childAdapter.listener = { parentPos, correctPosition, selected, status ->
                statusListener?.invoke(parentPos,holder.layoutPosition,correctPosition, selected,status)
            }
            childAdapter.setNewInstance(records)
        }
    }
}
