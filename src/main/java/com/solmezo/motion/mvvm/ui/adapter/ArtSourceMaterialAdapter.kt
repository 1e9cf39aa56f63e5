/*
 * Renders material records as cards whose cover is landscape or portrait depending on `mode`.
 * Enabled records can be toggled for selection or opened larger. Disabled records show a gray
 * placeholder, and a tap on one reports an enlarge request with a different flag. Selection lives
 * in each record's `isSelected`, so the tap handler, `selectAll` and `isAllSelected` all read and
 * write the same flags. Set `mode` before any view holder is created, because it is read only in
 * the holder's init.
 */
package com.solmezo.motion.mvvm.ui.adapter

import android.view.View

import com.solmezo.motion.R
import com.solmezo.motion.databinding.AdapterArtSourceMaterialBinding
import com.solmezo.motion.entity.artGalleries.MaterialRecords
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractAdapter
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder

import com.blankj.utilcode.util.ColorUtils
import app.util.setOnDebouncedClickListener

class ArtSourceMaterialAdapter :
    BaseAbstractAdapter<MaterialRecords, AdapterArtSourceMaterialBinding>() {
    /**
     * Read only when a view holder is created, so changing it later leaves existing holders with
     * their old proportion.
     */
    var mode = 0
    /**
     * Called after a tap flips selection, with the record, the position captured at bind time and
     * the new selected state.
     */
    var selectListener: ((MaterialRecords, Int, Boolean) -> Unit)? = null
    /**
     * The first argument is 0 when the enlarge icon of an enabled record is tapped and 1 when a
     * disabled record's container is tapped.
     */
    var enlargeListener: ((Int, MaterialRecords) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.adapter_art_source_material
    }

    override fun createViewHolder(view: View): BaseAbstractViewHolder<MaterialRecords, AdapterArtSourceMaterialBinding> {
        return ViewHolder(view)
    }

    inner class ViewHolder(parent: View) :
        BaseAbstractViewHolder<MaterialRecords, AdapterArtSourceMaterialBinding>(parent) {

        init {
            // Mode 0 shows landscape (16:9) covers, any other mode portrait (9:16)
            if (mode == 0) {
                binding.ivCover.proportion = 16 / 9f
            } else {
                binding.ivCover.proportion = 9 / 16f
            }
        }

        override fun bind(bean: MaterialRecords, position: Int) {
            super.bind(bean, position)
            // Requests a new layout pass so the cover's size is recomputed for the record bound to
            // this holder.
            binding.ivCover.requestLayout()

            if (bean.isEnable()) {
                binding.materialRecords = bean
                binding.ivEnlarge.visibility = View.VISIBLE
                // Flips the record's own flag, redraws every row so the shown state matches the
                // records, then reports the new state.
                binding.rlContainer.setOnClickListener {
                    bean.isSelected = !bean.isSelected
                    notifyDataSetChanged()
                    selectListener?.invoke(bean, position, bean.isSelected)
                }
                setOnDebouncedClickListener(binding.ivEnlarge) {
                    enlargeListener?.invoke(0, bean)
                }
                // For authType "3" the lock and auth badges show in place of the video and
                // media-type icons; otherwise the video icon shows, and the media-type icon
                // appears only for mediaType 1.
                if (bean.authType == "3") {
                    binding.ivMediaType.visibility = View.GONE
                    binding.ivLocked.visibility = View.VISIBLE
                    binding.ivVideo.visibility = View.GONE
                    binding.ivAuth.visibility = View.VISIBLE
                } else {
                    if (bean.mediaType == 1) {
                        binding.ivMediaType.visibility = View.VISIBLE
                    } else {
                        binding.ivMediaType.visibility = View.GONE
                    }
                    binding.ivLocked.visibility = View.GONE
                    binding.ivVideo.visibility = View.VISIBLE
                    binding.ivAuth.visibility = View.GONE
                }
                binding.rlContainer.setBackgroundResource(R.drawable.art_bg_art_source)
                binding.executePendingBindings()
            } else {
                // Disabled records get no binding data, so the badges are hidden by hand here.
                binding.ivMediaType.visibility = View.GONE
                binding.ivLocked.visibility = View.GONE
                binding.ivMask.visibility = View.GONE
                binding.ivEnlarge.visibility = View.GONE
                binding.ivAuth.visibility = View.GONE

                binding.rlContainer.setBackgroundColor(ColorUtils.getColor(R.color.art_gray_dddddd))
                // Picks the placeholder from the proportion set in init: 16/9 ≈ 1.78 is above 1
                // and gets the landscape image, while 9/16 = 0.5625 gets the portrait one.
                if (binding.ivCover.proportion > 1) {
                    binding.ivCover.setImageResource(R.drawable.art_ic_hengping_zhanwei)
                } else {
                    binding.ivCover.setImageResource(R.drawable.art_ic_shuping_zhanwei)
                }
                binding.rlContainer.setOnClickListener {
                    enlargeListener?.invoke(1, bean)
                }
            }
        }
    }

    /**
     * Disabled records are always cleared whatever `selected` is, so they never count as selected.
     */
    fun selectAll(selected: Boolean) {
        list.forEach {
            if (it.isEnable()) {
                it.isSelected = selected
            } else {
                it.isSelected = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns false at the first enabled record that is not selected, skipping disabled ones; an
     * empty list or one with only disabled records gives true.
     */
    fun isAllSelected(): Boolean {
        list.forEach {
            if (it.isEnable()) {
                if (!it.isSelected) {
                    return false
                }
            }
        }
        return true
    }
}
