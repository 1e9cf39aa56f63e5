/*
 * Binds each PictureEntity into a square image cell of a BaseQuickAdapter list. Entities whose res
 * is -1 are loaded from their url and get a visible select button. All others are loaded from the
 * res drawable with the button hidden. Both the button and the image send their taps to the
 * optional listener.
 */
package com.solmezo.motion.mvvm.ui.adapter.electronicWardrobe

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.media.ImageLoader
import app.util.setOnDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmezo.motion.R
import com.solmezo.motion.custom.CustomSquareImageView
import com.solmezo.motion.entity.PictureEntity

class UpWardrobeImgAdapter(data: MutableList<PictureEntity>) : BaseQuickAdapter<PictureEntity,
        BaseViewHolder>(R.layout.item_up_wardrobe_img, data) {

    interface OnWardrobeImgListener {
        fun onSelect(position: Int)
        fun onItemClick(position: Int)
    }

    var listener: OnWardrobeImgListener? = null

    override fun convert(holder: BaseViewHolder, item: PictureEntity) {
        val imgView = holder.getView<CustomSquareImageView>(R.id.img_icon)
        val mSelectBtn = holder.getView<AppCompatTextView>(R.id.btn_sel)
        // A res of -1 is the only value that selects url loading; any other value is passed to the
        // image loader as a resource.
        if (item.res == -1) {
            ImageLoader.loadCorners(context, item.url, imgView)
            mSelectBtn.visibility = View.VISIBLE
        } else {
            ImageLoader.loadWithCorners(context, item.res, imgView)
            mSelectBtn.visibility = View.GONE
        }
        mSelectBtn.setOnDebouncedClickListener {
            if (null != listener) {
                // The position is looked up from the item when the tap happens, not captured when
                // the cell was bound. A null listener makes the tap a no-op.
                listener!!.onSelect(getItemPosition(item))
            }
        }
        imgView.setOnDebouncedClickListener {
            if (null != listener) {
                listener!!.onItemClick(getItemPosition(item))
            }
        }
    }

}
