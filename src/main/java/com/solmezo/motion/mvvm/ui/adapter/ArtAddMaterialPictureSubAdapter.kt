/*
 * Builds each adapter row as a fixed grid of picture cells for one page of material records, then
 * binds that page's records into the cells by position. onCreateDefViewHolder creates 8 cells (4
 * rows of 2) when type is 0 and 6 cells (2 rows of 3) otherwise. It sizes each cell and stores a
 * ViewRefHolder in its tag. convert reads those tags back, so every cell must come from that
 * method. Cells beyond the list size show an add placeholder. Filled cells open a picture or video
 * screen, or toggle selection and report it through itemListener.
 */
package com.solmezo.motion.mvvm.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmezo.motion.R
import com.solmezo.motion.entity.artGalleries.MaterialRecords
import com.solmezo.motion.mvvm.ui.activity.ShowPictureActivity
import com.solmezo.motion.mvvm.ui.activity.VideoPlayActivity
import app.ui.loadmore.ViewRefHolder
import app.media.ImageLoader
import app.util.DeviceUtils
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ColorUtils

/**
 * type 0 selects the portrait grid and the portrait placeholder image; any other value selects the
 * landscape grid, and type is also passed on to ShowPictureActivity.start.
 */
class ArtAddMaterialPictureSubAdapter constructor(val type: Int = 0) : BaseQuickAdapter<ArrayList<MaterialRecords>,BaseViewHolder>(R.layout.rv_art_add_material_picture_sub_item) {

    /**
     * @param records 点击item后信息
     */
    var itemListener: ((records:MaterialRecords) -> Unit)? = null
    /**
     * The root inflated from the item layout must be a LinearLayout, since it is cast here and
     * again in convert. Its params are replaced so the page fills the list width and wraps the
     * height of its rows.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)
        val itemView = baseViewHolder.itemView as LinearLayout
        itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT)

        itemView.orientation = LinearLayout.VERTICAL
        val inflater = LayoutInflater.from(parent.context)
        if (type==0){
            //竖屏布局 4行 每行2个
            /*
            * "|"显示margin为16，之间间距15
            * 图宽：164dp
            * 图高：（图宽 - 4）按9 ：16比例换算后再加4
            * */
            val imageWidth = DeviceUtils.dp2px(164f)
            repeat(4){
                val horizontalLayout = LinearLayout(parent.context)
                val horizontalParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
                horizontalParams.marginStart = DeviceUtils.dp2px(16f)
                horizontalParams.marginEnd = DeviceUtils.dp2px(16f)
                // Only rows after the first get the 13dp gap, so the grid has no spacing above its
                // first row.
                if(it>0)horizontalParams.topMargin = DeviceUtils.dp2px(13f)
                itemView.addView(horizontalLayout,horizontalParams)
                repeat(2){
                    // Height example at density 1: the width is 164, so (164 - 4) * 9 / 16 + 4 =
                    // 94 px. Two cells plus the 15dp gap and the two 16dp side margins span 375dp.
                    val itemParams= LinearLayout.LayoutParams(imageWidth,((imageWidth- DeviceUtils.dp2px(4f))*1f/16*9+ DeviceUtils.dp2px(4f)).toInt())
                    if(it==1){
                        itemParams.marginStart=DeviceUtils.dp2px(15f)
                    }
                    val itemRoot = inflater.inflate(R.layout.rv_utt_picture_add_rv_item,horizontalLayout,false)
                    // Caching the child views in the tag lets convert reach them without lookups.
                    // convert casts this tag without checking it.
                    itemRoot.tag = ViewRefHolder(itemRoot)
                    horizontalLayout.addView(itemRoot,itemParams)
                }
            }
        }else{
            //横屏布局 2行 每行3个
            /*
            * "|"显示margin为16，之间间距16
            * 图宽：（屏幕宽度 - 竖分割线总宽64 ）/3
            * 图高：（图宽 - 4）按16 ：9比例换算后再加4
            * */
            val imageWidth = (DeviceUtils.getScreenWidth() - DeviceUtils.dp2px(64f ))/3f
            repeat(2){
                val horizontalLayout = LinearLayout(parent.context)
                val horizontalParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
                horizontalParams.marginStart = DeviceUtils.dp2px(16f)
                horizontalParams.marginEnd = DeviceUtils.dp2px(16f)
                if(it>0)horizontalParams.topMargin = DeviceUtils.dp2px(13f)
                itemView.addView(horizontalLayout,horizontalParams)
                repeat(3){
                    // Example: a 1080 px screen at density 3 gives a width of (1080 - 192) / 3 =
                    // 296 and a height of (296 - 12) * 16 / 9 + 12 = 516. Three 296 px cells, two
                    // 48 px gaps and two 48 px side margins add back to 1080. The width comes from
                    // the screen, not from the parent's size.
                    val itemParams= LinearLayout.LayoutParams(imageWidth.toInt(),((imageWidth- DeviceUtils.dp2px(4f))*1.0/9*16+DeviceUtils.dp2px(4f)).toInt())
                    if(it>0){
                        itemParams.marginStart=DeviceUtils.dp2px(16f)
                    }
                    val itemRoot = inflater.inflate(R.layout.rv_utt_picture_add_rv_item,horizontalLayout,false)
                    itemRoot.tag = ViewRefHolder(itemRoot)
                    horizontalLayout.addView(itemRoot,itemParams)
                }
            }
        }
        return baseViewHolder
    }

    /**
     * Rows are walked in order and each cell's flat index picks its record, so the list is read in
     * row-major order. A list shorter than the cell count leaves the remaining cells as
     * placeholders, and records past the last cell are not shown.
     */
    override fun convert(holder: BaseViewHolder, item: ArrayList<MaterialRecords>) {
        val root = holder.itemView as LinearLayout
            repeat(root.childCount){val_item->
                val innerLayout = root.getChildAt(val_item) as LinearLayout
                    repeat(innerLayout.childCount){val_sub_item->
                        val itemView = innerLayout.getChildAt(val_sub_item)
                        // 行内子view数 * 行号 + 行内序号
                        val tempPosition = innerLayout.childCount * val_item + val_sub_item
                        // Example for type 0: row 2, column 1 gives 2 * 2 + 1 = 5, the sixth
                        // record.
                        val viewTag = itemView.tag as ViewRefHolder
                        if(tempPosition<item.size){
                            val materialRecords = item[tempPosition]
                            // The cell's layout width and height are passed as the target size for
                            // the load.
                            ImageLoader.loadFormattedUrl(
                                viewTag.ackIcon,
                                materialRecords.picUrl,
                                itemView.layoutParams.width,
                                itemView.layoutParams.height,
                                false, 0, DeviceUtils.dp2px(8f).toFloat(), DeviceUtils.dp2px(8f).toFloat(),
                                DeviceUtils.dp2px(8f).toFloat(), DeviceUtils.dp2px(8f).toFloat(), 0, true, false
                            )

                            // These visibilities are set on every bind because cells are reused
                            // across pages and would otherwise keep the previous record's state.
                            viewTag.confirmIcon.visibility = if(materialRecords.mediaType == 1) View.VISIBLE else View.GONE
                            viewTag.closeIcon.visibility = if(materialRecords.isSelected) View.VISIBLE else View.GONE
                            viewTag.titleIcon.visibility=View.VISIBLE
                            // mediaType 0 opens ShowPictureActivity with the url and type. Every
                            // other value opens VideoPlayActivity with the url under video_url and
                            // video_logo set to true.
                            viewTag.titleIcon.setOnDebouncedClickListener {
                                if(materialRecords.mediaType == 0){
                                    ShowPictureActivity.start(innerLayout.context,materialRecords.picUrl,type)
                                }else{
                                    Intent(innerLayout.context, VideoPlayActivity::class.java).run {
                                        this.putExtra("video_url", materialRecords.picUrl)
                                        this.putExtra("video_logo", true)
                                        innerLayout.context.startActivity(this)
                                    }
                                }
                            }

                            // Selection is flipped on the record itself, then the whole page row
                            // is rebound so closeIcon follows isSelected. Only after that is
                            // itemListener called, with the record already in its new state.
                            viewTag.rootView.setOnDebouncedClickListener {
                                materialRecords.isSelected = !materialRecords.isSelected
                                notifyItemChanged(holder.absoluteAdapterPosition)
                                itemListener?.invoke(materialRecords)
                            }
                            // Values 3 and 4 hide confirmIcon even for mediaType 1 and show
                            // container with exactly one of leftIcon or rightIcon. Values 1 and 2
                            // hide container.
                            when(materialRecords.authType){
                                "1" ->{
                                    viewTag.container.visibility = View.GONE
                                }
                                "2" ->{
                                    viewTag.container.visibility = View.GONE
                                }
                                "3" ->{
                                    viewTag.confirmIcon.visibility = View.GONE
                                    viewTag.container.visibility = View.VISIBLE
                                    viewTag.leftIcon.visibility=View.VISIBLE
                                    viewTag.rightIcon.visibility=View.GONE
                                }
                                "4" ->{
                                    viewTag.confirmIcon.visibility = View.GONE
                                    viewTag.container.visibility = View.VISIBLE
                                    viewTag.leftIcon.visibility=View.GONE
                                    viewTag.rightIcon.visibility=View.VISIBLE
                                }
                            }

                        }else{
                            // Placeholder cell: the image depends on type and titleIcon is hidden.
                            // The cell's click listener is cleared, so an empty slot cannot toggle
                            // selection or call itemListener.
                            viewTag.titleIcon.visibility=View.GONE
                            viewTag.ackIcon.setImageResource(if(type==0)R.drawable.image_add_video_vertical else R.drawable.image_add_video_horizontal)
                            viewTag.rootView.setBackgroundColor(ColorUtils.getColor(R.color.colorF2F3F5))
                            viewTag.confirmIcon.visibility=View.GONE
                            viewTag.closeIcon.visibility=View.GONE
                            viewTag.container.visibility=View.GONE
                            viewTag.rootView.setOnClickListener(null)
                        }
                    }
            }

    }
}
