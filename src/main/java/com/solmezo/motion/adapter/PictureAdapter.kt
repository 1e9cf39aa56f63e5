/*
 * Binds picture entries into square image cells. An entry with res == -1 is loaded from its url
 * and shows the action view; any other entry is loaded from the drawable resource in res and hides
 * the action view. Both the action view and the image send their clicks to one
 * OnPictureActionListener, which gets the item's position.
 */
package com.solmezo.motion.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.media.ImageLoader
import app.util.setOnDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmezo.motion.R
import com.solmezo.motion.custom.CustomSquareImageView
import com.solmezo.motion.entity.PictureEntity

class PictureAdapter(data: MutableList<PictureEntity>) :
    BaseQuickAdapter<PictureEntity, BaseViewHolder>(R.layout.item_add_photo, data) {
    private var listener: OnPictureActionListener? = null

    interface OnPictureActionListener {
        fun onActionClick(position: Int)
        fun onItemClick(position: Int)
    }

    override fun convert(holder: BaseViewHolder, item: PictureEntity) {
        val picView = holder.getView<CustomSquareImageView>(R.id.iv_pic)
        val actionView = holder.getView<AppCompatTextView>(R.id.tv_action)
        // -1 marks a url-based entry; any other value is used as a resource id.
        if(item.res == -1){
            ImageLoader.loadCorners(context,item.url,picView)
            actionView.visibility = View.VISIBLE
        }else{
            ImageLoader.loadWithCorners(context,item.res,picView)
            actionView.visibility = View.GONE
        }
        actionView.setOnDebouncedClickListener {
            // The position is looked up at click time rather than bind time, so it stays correct
            // after items are inserted or removed without a rebind.
            listener?.onActionClick(getItemPosition(item))
        }
        picView.setOnDebouncedClickListener {
            listener?.onItemClick(getItemPosition(item))
        }
    }

    fun setListener(listener: OnPictureActionListener?) {
        this.listener = listener
    }
}
