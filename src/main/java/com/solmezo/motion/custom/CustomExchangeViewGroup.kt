/*
 * A ConstraintLayout that lets the user drag the image of one nested ImageView onto another and
 * swap the two images. On touch down it hit-tests the ImageViews found anywhere in its subtree. If
 * the hit view's tag parses as an integer below maxPosition, it adds a floating copy of that image
 * which follows the finger. On release it hit-tests again, and if the target passes the same tag
 * check, the two drawables are swapped; when the view ids differ, the listener receives both ids
 * and tags. The floating copy is removed on release or cancel.
 */
package com.solmezo.motion.custom

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.AdaptScreenUtils

/**
 * 描述：自定义拖拽布局，用于交换
 */
class CustomExchangeViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, 0) {
    /**
     * Filled on the first hit test and never cleared, so ImageViews added to the subtree later are
     * not found.
     */
    private val imageViews = ArrayList<ImageView>()
    private var selectedView : ImageView? = null
    /**
     * A tag passes when maxPosition >= tag + 1. Example: with maxPosition 3, tags 0, 1 and 2 pass,
     * and tag 3 fails because 3 >= 4 is false.
     */
    private var maxPosition = 0
    private var dragView: ImageView? = null
    private var exchangeListener: OnExchangeListener? = null

    fun setMaxPosition(position: Int) {
        this.maxPosition = position
    }

    fun setOnExchangeListener(onExchangeListener: OnExchangeListener) {
        this.exchangeListener = onExchangeListener
    }

    interface OnExchangeListener {
        fun onExchange(firstId: Int, secondId: Int,firstTag:String,secondTag:String)
    }

    /**
     * Any child that is neither an ImageView nor an AppCompatTextView is cast to ViewGroup and
     * searched recursively.
     */
    private fun collectImageViews(viewGroup: ViewGroup) {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is ImageView) {
                imageViews.add(child)
            } else if(child is AppCompatTextView) {
                continue
            } else {
                collectImageViews(child as ViewGroup)
            }
        }
    }

    /**
     * Maps each ImageView's bounds into this layout's coordinates by adding the left and top of
     * every ancestor up to parent. Example: an ImageView at left 10 inside a child at left 100
     * gets a rectangle starting at x 110. The first match in collection order wins. Ancestor
     * scroll offsets and translations are not added.
     */
    private fun findImageViewAt(x: Float, y: Float, parent: ViewGroup): ImageView? {
        if (imageViews.isEmpty()) {
            collectImageViews(parent)
        }
        for (imageView in imageViews) {
            var offsetX = 0f
            var offsetY = 0f
            var p = imageView.parent
            while (p is View && p !== parent) {
                offsetX += p.left
                offsetY += p.top
                p = p.parent
            }
            val rect = RectF(imageView.left + offsetX, imageView.top + offsetY, imageView.right + offsetX, imageView.bottom + offsetY)
            if (rect.contains(x, y)) {
                return imageView
            }
        }
        return null
    }

    /**
     * At most one drag view exists at a time. It shows the pressed view's drawable in an 88pt
     * square.
     */
    private fun createDragView(originalView: ImageView){
        if (dragView == null){
            dragView = ImageView(context)
            dragView?.setImageDrawable(originalView.drawable)
            dragView?.scaleType = ImageView.ScaleType.CENTER_CROP
            val params = ViewGroup.LayoutParams(AdaptScreenUtils.pt2Px(88f),AdaptScreenUtils.pt2Px(88f))
            addView(dragView,params)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when(event?.action){
            MotionEvent.ACTION_MOVE -> {
                // Stops ancestors such as scrolling parents from taking over the gesture while a
                // drag is in progress.
                parent.requestDisallowInterceptTouchEvent(true)
                Log.i("CustomExchangeViewGroup", "onTouchEvent: ACTION_MOVE")
                //拖拽View 跟随手指移动
                dragView?.apply {
                    // Subtracting half of the 88pt size keeps the drag view centred under the
                    // finger.
                    this.x = event.x - AdaptScreenUtils.pt2Px(88f) / 2
                    this.y = event.y - AdaptScreenUtils.pt2Px(88f) / 2
                }
            }
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
                selectedView = findImageViewAt(event.x, event.y, this)
                // 选中被拖拽的View创建拖拽View
                val position = selectedView?.tag.toString().toIntOrNull()//position和他的item数量不对应 所以+1
                if (position != null && maxPosition>=position+1){
                    selectedView?.let {
                        createDragView(it)
                    }

                    dragView?.apply {
                        this.x = event.x - AdaptScreenUtils.pt2Px(88f) / 2
                        this.y = event.y - AdaptScreenUtils.pt2Px(88f) / 2
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(true)
                Log.i("CustomExchangeViewGroup", "onTouchEvent: ACTION_UP")
                //释放,交换顺序
                dragView?.let { dragView ->
                    val imageView = findImageViewAt(event.x, event.y, this)
                    val position = imageView?.tag.toString().toIntOrNull()
                    if (position != null && maxPosition>=position+1) {
                        if (selectedView != null && imageView != null){
                            // The selected view takes the target's drawable. The target takes the
                            // drag view's drawable, which was copied from the selected view at
                            // touch down.
                            selectedView?.setImageDrawable(imageView.drawable)
                            imageView.setImageDrawable(dragView.drawable)
                            // Dropping a view onto itself leaves its image unchanged and sends no
                            // callback.
                            if (selectedView!!.id != imageView.id){
                                exchangeListener?.onExchange(selectedView!!.id,imageView.id,
                                    selectedView!!.tag.toString(),imageView.tag.toString())
                            }
                        }
                    }
                    // The drag view is removed whether or not a swap took place, so the next touch
                    // down creates a new one.
                    this.removeView(dragView)
                    this.dragView = null
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                Log.i("CustomExchangeViewGroup", "onTouchEvent: ACTION_CANCEL")
                dragView?.let {
                    this.removeView(it)
                    this.dragView = null
                }
            }
            else -> {}
        }
        // Consuming every event makes this view receive the MOVE and UP events that follow a DOWN.
        return true
    }
}
