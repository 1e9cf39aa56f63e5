/*
 * Builds a vertical button with an image stacked over a white 12sp title, both made in code. The
 * image fills the height the title leaves, and setIsEnable chooses between the normal drawable and
 * an optional disabled one. No image is loaded until setIsEnable runs, so imgDrawable must be set
 * before it is called.
 */
package com.solmezo.motion.mvvm.customView.mirrorPager.mirrorButton

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.solmezo.motion.R
import kotlin.properties.Delegates

/**
 * 类说明：上图下文的按钮，可设置不可用时显示的图片
 */

class MirrorButton @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet) {
    /**
     * Delegates.notNull throws IllegalStateException if read before assignment, and setIsEnable
     * reads it whenever the disabled resource is not used.
     */
    var imgDrawable by Delegates.notNull<Int>()
    var enableFalseDrawableRes : Int? = null
    var checkButtonStatusCommand : String? = null
    private val imageView: ImageView
    private val titleView: TextView
    var buttonIndexOfArrayList : Int = -1
    var buttonIndexOfSparseArray : Int = -1// sparseArray 保存

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        imageView = ImageView(context)
        titleView = TextView(context)
        // Zero height with weight 1 makes the image take whatever height the wrapped title leaves.
        imageView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0)
        (imageView.layoutParams as LayoutParams).weight = 1f
        titleView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
        titleView.setTextColor(context.resources.getColor(R.color.white))
        titleView.textSize = 12f
        addView(imageView)
        addView(titleView)
    }

    fun setCellWidth(width : Int) {
        // The group measures its buttons by their own width, so the title wraps within the cell.
        layoutParams.width = width
    }

    fun setIsEnable(isEnable : Boolean) {
        setEnabled(isEnable)
        imageView.isEnabled = isEnable
        // A disabled button without enableFalseDrawableRes falls through to imgDrawable, so it
        // keeps its normal image and only the enabled state changes.
        if (!isEnable && enableFalseDrawableRes != null) {
            val drawable = AppCompatResources.getDrawable(context, enableFalseDrawableRes!!)
            imageView.setImageDrawable(drawable)
        } else {
            val drawable = AppCompatResources.getDrawable(context, imgDrawable)
            imageView.setImageDrawable(drawable)
        }
    }

    var title : String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }
}
