/*
 * Binds picture entries into a list. An entry with res of -1 loads its url with rounded corners
 * and shows the add label; any other entry loads its drawable resource with the label hidden.
 * Clicks on the label and on the image are passed to listener along with the item's position.
 */
package com.solmezo.motion.mvvm.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmezo.motion.R
import com.solmezo.motion.custom.CustomSquareImageView
import com.solmezo.motion.entity.PictureEntity
import app.media.ImageLoader
import app.util.DeviceUtils
import app.util.setOnDebouncedClickListener

/**
 * @Description: 素材添加模板adapter
 */
class ArtPictureAdapter(data: MutableList<PictureEntity>) :
    BaseQuickAdapter<PictureEntity, BaseViewHolder>(R.layout.rv_utt_picture_add_item, data) {

    /**
     * Computed once and passed as all four radius arguments of the rounded load.
     */
    private val cornerRadius = DeviceUtils.dp2px(8f).toFloat()

    var listener: PictureListener? = null

    override fun convert(holder: BaseViewHolder, item: PictureEntity) {
        val ivUrl = holder.getView<CustomSquareImageView>(R.id.art_picture_iv)
        val tvAdd = holder.getView<AppCompatTextView>(R.id.art_picture_add)
        if (item.res == -1) {
            ImageLoader.loadRoundedOptions(
                context,
                item.url,
                ivUrl,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            )
            tvAdd.visibility = View.VISIBLE
        } else {
            ImageLoader.loadWithPlaceholder(context, item.res, ivUrl)
            tvAdd.visibility = View.GONE
        }

        // The position is looked up with getItemPosition when the click happens, so it follows the
        // item if the list changed after binding. Nothing is called while listener is null.
        tvAdd.setOnDebouncedClickListener {
            listener?.onAddClick(getItemPosition(item))
        }

        ivUrl.setOnDebouncedClickListener {
            listener?.onItemClick(getItemPosition(item))
        }
    }

    /**
     * onAddClick is reached only from the add label, which is visible only for entries whose res
     * is -1; onItemClick is reached from the image for every entry.
     */
    interface PictureListener {
        fun onAddClick(position: Int)
        fun onItemClick(position: Int)
    }
}
