/*
 * Lays out menu tiles as image views in a frame and places each one by its margins alone. Sizes
 * are fixed in init from the screen width: two equal columns between side padding with a gap, a
 * tile height at 62/166 of the width, and a large tile two rows plus one gap tall. bindData
 * rebuilds all children from a HomeMainResultBean. Up to three recommended menus fill a top block,
 * and user menus follow in a two-column grid below it. Each tile loads its first background, is
 * dimmed when its course is not accessible, and reports taps to the listener given to
 * setOnClickListener.
 */
package com.solmezo.motion.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.util.CourseAccessChecker
import app.util.DeviceUtils
import app.util.setOnDebouncedClickListener

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import com.solmezo.motion.R
import com.solmezo.motion.entity.HomeMainResultBean
import com.solmezo.motion.entity.MenuBean

class MenuGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var recyclerView: RecyclerView
    private var styleType: Int = 0

    interface OnMenuClickListener {
        fun onMenuClick(menu: MenuBean)
    }

    private var clickListener: OnMenuClickListener? = null

    private val padding: Int
    private val spacing: Int
    private val itemWidth: Int
    private val itemHeight: Int
    var largeHeight: Int
    init {
        padding = DeviceUtils.dp2px(16f)
        spacing = DeviceUtils.dp2px(11f)
        // Worked example, if dp2px(16) gives 48 and dp2px(11) gives 33: a 1080px screen yields
        // itemWidth (1080 - 33 - 96) / 2 = 475, itemHeight 475 * 62 / 166 = 177 after truncation,
        // and largeHeight 177 * 2 + 33 = 387.
        itemWidth = (DeviceUtils.getScreenWidth() - spacing - padding * 2) / 2
        itemHeight = (itemWidth * 62f / 166f).toInt()
        largeHeight = itemHeight * 2 + spacing
        readAttributes(context, attrs)

    }


    /**
     * Clears existing children first, so a second call replaces the tiles rather than adding more;
     * where a tile lands depends only on its position in each list.
     */
    fun bindData(resultBean: HomeMainResultBean) {
        removeAllViews()
        var count= 0
        resultBean.recommendMenus.forEach {
            val imageView = ImageView(context)
            // count is post-incremented, so the first menu takes branch 0. Items past the third
            // match no branch and are never added to the layout.
            when (count++) {
                0 -> { //推荐菜单
                    val layoutParams = LayoutParams(itemWidth, largeHeight).apply {
                        marginStart = padding
                    }
                    addView(imageView, layoutParams)
                }
                1 -> {
                    val layoutParams = LayoutParams(itemWidth, itemHeight).apply {
                        marginStart = padding + itemWidth + spacing
                    }
                    addView(imageView, layoutParams)
                }
                2 -> {
                    val layoutParams = LayoutParams(itemWidth, itemHeight).apply {
                        marginStart = padding + itemWidth + spacing
                        topMargin = itemHeight + spacing
                    }
                    addView(imageView, layoutParams)
                }
            }
            if (it.param.background.isNullOrEmpty().not()) {
                Glide.with(imageView).load(it.param.background[0]).transform(MultiTransformation(CenterCrop(), RoundedCorners(DeviceUtils.dp2px(8f)))).into(imageView)
            }
            // An inaccessible menu stays clickable; only its opacity drops to 0.2.
            imageView.alpha = if (CourseAccessChecker.isCourseAccessible(it.code)) 1f else 0.2f
            imageView.setOnDebouncedClickListener {
                clickListener?.onMenuClick(it)
            }
        }
        count = 0;
        resultBean.userMenus.forEach {
            val imageView = ImageView(context)
            if (count % 2 == 0) {
                val layoutParams = LayoutParams(itemWidth, itemHeight).apply {
                    marginStart = padding
                    // Row is count / 2 and column is count % 2, and the extra spacing leaves a gap
                    // under the large block. With the sizes above, count 3 goes to the right
                    // column at topMargin 387 + 210 + 33 = 630.
                    topMargin = largeHeight + (itemHeight + spacing) * (count / 2) + spacing
                }
                addView(imageView, layoutParams)
            } else {
                val layoutParams = LayoutParams(itemWidth, itemHeight).apply {
                    marginStart = padding + itemWidth + spacing
                    topMargin = largeHeight + (itemHeight + spacing) * (count / 2) + spacing
                }
                addView(imageView, layoutParams)
            }
            if (it.param.background.isNullOrEmpty().not()) {
                Glide.with(imageView).load(it.param.background[0]).transform(MultiTransformation(CenterCrop(), RoundedCorners(DeviceUtils.dp2px(8f)))).into(imageView)
            }
            imageView.alpha = if (CourseAccessChecker.isCourseAccessible(it.code)) 1f else 0.2f
            imageView.setOnDebouncedClickListener {
                clickListener?.onMenuClick(it)
            }
            count++;
        }

    }


    /**
     * Stores attribute index 0 of the MenuGroupView styleable, defaulting to 0, and recycles the
     * TypedArray once it has been read.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MenuGroupView)
        styleType = a.getInt(0, 0)
        a.recycle()

    }

    /**
     * Overloads View.setOnClickListener by parameter type. It only stores the menu callback and
     * registers no click handler on the group itself.
     */
    fun setOnClickListener(clickListener: OnMenuClickListener) {
        this.clickListener = clickListener
    }

    companion object

}
