/*
 * Shows material records as cover tiles with a 16:9 or 9:16 aspect, chosen by orientation. Enabled
 * records show their picture, a video badge, a check mark, an expand button and auth-type badges.
 * Disabled records get a placeholder and a grey background, and their tile no longer takes clicks.
 * A tap on expand only reports the record. A tap on the tile flips isSelected on the shared
 * record, redraws the row and reports the new state through listener, with the view id and the row
 * position.
 */
package com.solmezo.motion.mvvm.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmezo.motion.R
import com.solmezo.motion.entity.artGalleries.MaterialRecords
import com.solmezo.motion.mvvm.customView.CustomProportionImageView
import com.blankj.utilcode.util.ColorUtils
import app.media.ImageLoader
import app.util.DeviceUtils
import app.util.setOnDebouncedClickListener

/**
 * orientation 0 means landscape tiles; any other value means portrait.
 */
class ArtAddMaterialPictureAdapter(var orientation: Int = 0) : BaseQuickAdapter<MaterialRecords, BaseViewHolder>(R.layout.item_cover) {
    /**
     * Arguments: id of the tapped view, layout position, the record's selection state after the
     * tap, and its authType.
     */
    var listener: ((id: Int, position: Int, checked: Boolean, authType: String) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: MaterialRecords) {
        if (orientation==0){
            // 16 / 9f is float division, about 1.78; written as 16 / 9 it would be the integer 1.
            holder.getView<CustomProportionImageView>(R.id.iv_app).proportion = 16 / 9f
        }else{
            holder.getView<CustomProportionImageView>(R.id.iv_app).proportion = 9 / 16f
        }


        if (item.isEnable()) {
            holder.getView<RelativeLayout>(R.id.rl_root) .setBackgroundResource(R.drawable.shape_f5f6fa_8)
           ImageLoader.loadCorners(context,item.smallPicUrl,holder.getView(R.id.iv_app), R.drawable.empty_photo, DeviceUtils.dp2px(8f))

            holder.getView<ImageView>(R.id.iv_video).visibility =
                if (item.mediaType == 1) View.VISIBLE else View.GONE

            holder.getView<ImageView>(R.id.iv_check).visibility =
                if (item.isSelected) View.VISIBLE else View.GONE

            holder.getView<ImageView>(R.id.iv_expand).visibility = View.VISIBLE

            holder.getView<ImageView>(R.id.iv_expand).setOnDebouncedClickListener {
                // isEnable is checked again at click time, since the record may have changed after
                // this bind.
                if (item.isEnable()) {
                    listener?.invoke(
                        R.id.iv_expand,
                        holder.layoutPosition,
                        item.isSelected,
                        item.authType
                    )
                }
            }
            holder.getView<RelativeLayout>(R.id.rl_root).setOnDebouncedClickListener {
                if (item.isEnable()) {
                    // The record is changed before notifyItemChanged, so the rebind shows the new
                    // check mark and the listener receives the new value.
                    item.isSelected = !item.isSelected
                    notifyItemChanged(holder.layoutPosition)
                    listener?.invoke(
                        R.id.rl_root,
                        holder.layoutPosition,
                        item.isSelected,
                        item.authType
                    )
                }
            }

            // Types "1" and "2" hide the avatar strip; "3" and "4" show a personal or custom
            // marker and hide the video badge even when mediaType is 1. Any other value leaves
            // ll_avatar as a previous bind of this recycled view left it.
            when (item.authType) {
                "1" -> holder.getView<LinearLayout>(R.id.ll_avatar).visibility = View.GONE
                "2" -> holder.getView<LinearLayout>(R.id.ll_avatar).visibility = View.GONE
                "3" -> {
                    holder.getView<ImageView>(R.id.iv_video).visibility = View.GONE
                    holder.getView<LinearLayout>(R.id.ll_avatar).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.iv_personal).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.iv_custom).visibility = View.GONE
                }
                "4" -> {
                    holder.getView<ImageView>(R.id.iv_video).visibility = View.GONE
                    holder.getView<LinearLayout>(R.id.ll_avatar).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.iv_personal).visibility = View.GONE
                    holder.getView<ImageView>(R.id.iv_custom).visibility = View.VISIBLE
                }
            }
        } else {
            holder.getView<ImageView>(R.id.iv_expand).visibility = View.GONE
            // The placeholder matches the orientation, so the tile keeps its aspect.
            holder.getView<CustomProportionImageView>(R.id.iv_app).setImageResource(if (orientation==0) R.mipmap.icon_place_holder_16_9 else R.mipmap.icon_place_holder_9_16
            )
            holder.getView<RelativeLayout>(R.id.rl_root) .setBackgroundColor(ColorUtils.getColor(R.color.color_f2f3f5))
            holder.getView<ImageView>(R.id.iv_video).visibility = View.GONE
            holder.getView<ImageView>(R.id.iv_check).visibility = View.GONE
            holder.getView<LinearLayout>(R.id.ll_avatar).visibility = View.GONE
            // Only the tile's listener is cleared; expand is reached only through iv_expand, which
            // is hidden above.
            holder.getView<RelativeLayout>(R.id.rl_root).setOnClickListener(null)
        }
    }
}
