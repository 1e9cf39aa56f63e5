/*
 * Shows a sequence of onboarding steps over the screen. Each step has a translucent dark layer
 * with holes cut around target views, bitmaps centred on views, and an optional inflated layout
 * placed below the step's first highlighted view. setStepBeanList supplies the steps and shows the
 * one at the current position. Each debounced click, or a call to showNextStep, clears the child
 * views, notifies the listeners and shows the next step; after the last step, guideFinishListener
 * fires instead. onDraw reads the current step on every frame, and target positions come from the
 * views' on-screen rectangles at draw time.
 */
package com.solmezo.motion.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.solmezo.motion.MyApplication
import app.util.dpToPx
import app.util.setOnDebouncedClickListener

/**
 *  描述：  新手引导功能实现
 */
class GuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    //region 自身定义变量

    companion object {
        /**
         * Values for HighlightBean.shapeType, matched in drawHighlight.
         */
        const val SHAPE_CIRCLE = 1 //圆形
        const val SHAPE_RECT = 2   //矩形
        const val SHAPE_ROUND_RECT = 3  //圆角矩形
    }

    /**
     * The CLEAR transfer mode erases pixels to transparent, which cuts holes in the dark fill; the
     * software layer set in init keeps that erasing inside this view's own layer.
     */
    private val overlayPaint = Paint()
    private val bitmapPaint = Paint()

    private var stepPos = 0 //当前步骤

    private var stepBeanList = arrayListOf<GuideStep>()

    /**
     * The list needs an entry at stepPos, because showCurrentStep reads it directly.
     */
    fun setStepBeanList(guideViewStepList: ArrayList<GuideStep>) {
        stepBeanList = guideViewStepList
        //刷新界面
        showCurrentStep()
        postInvalidate()
    }

    //回调监听, 上一步骤 当前步骤
    var stepCheckListener: ((Int, Int, Boolean) -> Unit)? = null

    //当前步骤
    var beforeStepCheckListener: ((Int) -> Unit)? = null

    //回调结束显示
    var guideFinishListener: (() -> Unit)? = null

    //endregion

    //region 系统默认方法重写

    init {
        overlayPaint.isAntiAlias = true
        overlayPaint.color = Color.TRANSPARENT
        overlayPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        this.setWillNotDraw(false)
        setOnDebouncedClickListener {
            // showNextStep itself chooses between advancing and finishing, so a click on the last
            // step ends the guide.
            if (getStepPosition() <= stepBeanList.size - 1) {
                showNextStep()
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        //背景灰色填充
        if (stepBeanList.size == 0) return
        //region 全屏渲染背景

        canvas.drawColor(0xB2000000.toInt())
        val step = stepBeanList.get(stepPos)
        //不用裁剪图片部分和圆形,圆角,矩形区域  直接绘图
        step.highlights.forEach {
            drawHighlight(canvas, it)
        }

        //提示小人
        for (imageOverlay in step.imageOverlays) {
            // Image overlays are drawn before bitmap overlays, so bitmap overlays appear on top
            // where they overlap.
            drawImageOverlay(canvas, imageOverlay.bitmap, imageOverlay.view)
        }

        //提示小人
        for (drawable in step.bitmapOverlays) {
            drawImageOverlay(canvas, drawable.bitmap, drawable.view)
        }

        //endregion

    }
    //endregion

    //region 自定义的对象

    class GuideStep {
        /**
         * Inflated into this view when the step is shown; its top is padded to sit below the first
         * highlight's target.
         */
        @LayoutRes
        var layoutRes: Int? = null
        val highlights = arrayListOf<HighlightBean>()
        val imageOverlays = arrayListOf<ImageOverlayBean>()
        val bitmapOverlays = arrayListOf<BitmapOverlayBean>()
        var clickBindings = arrayListOf<ViewItemClickBean>()
    }

    data class ViewItemClickBean(val viewIdRes: Int, val listener: OnClickListener)

    /**
     * circleRadius is used only for SHAPE_CIRCLE, in pixels; cornerRadius is used only for
     * SHAPE_ROUND_RECT, in dp.
     */
    class HighlightBean(
        val circleRadius: Float, val shapeType: Int, val cornerRadius: Float,
        val targetView: View
    ) {

    }

    class ImageOverlayBean(val bitmap: Bitmap, val view: View?)

    class BitmapOverlayBean(val view: View?, val bitmap: Bitmap) {}

    //endregion

    //region 公共方法

    //设置显示哪个引导
    private fun setStepPosition(newPosition: Int) {
        //移除所有子视图
        this.removeAllViews()
        // Invoked before the assignment, so the listener sees the old index.
        beforeStepCheckListener?.invoke(stepPos)
        stepPos = newPosition
        //刷新界面
        showCurrentStep()
        postInvalidate()
    }

    //获取当前步骤
    fun getStepPosition() = stepPos

    //获取步骤数量
    fun getStepListSize() = stepBeanList.size

    fun showNextStep() {
        // Example with 3 steps: at stepPos 1, 2 > 1 moves to step 2 and reports (1, 2, false); at
        // stepPos 2, 2 > 2 is false, so the guide finishes.
        if (stepBeanList.size - 1 > stepPos) {
            //还有下一步 显示下一步
            setStepPosition(stepPos + 1)
            stepCheckListener?.invoke(stepPos - 1, stepPos, false)
        } else {
            //没有步骤再显示 结束引导
            guideFinishListener?.invoke()
        }
    }

    //endregion

    //region 私有方法

    private fun drawImageOverlay(canvas: Canvas, bitmap: Bitmap, view: View?) {
        if (view == null) return
        val rectF = getViewRect(view)

        //居中显示
        val centerX: Float = ((rectF.right - rectF.left) / 2 + rectF.left)
        // The bitmap centres on the target's visible rectangle, with the vertical centre shifted
        // by MyApplication.statusHeight.
        val centerY = ((rectF.bottom - rectF.top) / 2 + rectF.top) + MyApplication.statusHeight

        // Only negative positions are clamped. Example: a 100px-wide bitmap centred at x 30 gives
        // left -20, which becomes 0. Positions past the right or bottom edge are left as they are.
        var left: Float = centerX - bitmap.width / 2
        left = if (left < 0) 0f else left

        var top: Float = centerY - bitmap.height / 2
        top = if (top < 0) 0f else top

        canvas.drawBitmap(bitmap, left, top, bitmapPaint)
    }

    //挖空圆形 的背景
    private fun drawHighlight(canvas: Canvas, highlight: HighlightBean) {
        val rectF = getViewRect(highlight.targetView)

        //绘制形状
        when (highlight.shapeType) {
            SHAPE_CIRCLE -> {
                val circleRadius = highlight.circleRadius
                var top = rectF.top
                var bottom = rectF.bottom
                var left = rectF.left
                var right = rectF.right
                canvas.drawCircle(
                    left + (right - left) / 2,
                    top + (bottom - top) / 2,
                    circleRadius,
                    overlayPaint
                )
            }

            SHAPE_ROUND_RECT -> {
                // The corner radius is converted from dp to pixels for both axes.
                canvas.drawRoundRect(rectF, dpToPx(highlight.cornerRadius).toFloat(), dpToPx(highlight.cornerRadius).toFloat(), overlayPaint)
            }
        }
    }


    //获取控件在屏幕的绝对坐标
    private fun getViewRect(targetView: View): RectF {
        val rect = Rect()
        // The rectangle covers only the visible part of the view, in root coordinates, so a view
        // that is partly off screen gives a clipped hole.
        targetView.getGlobalVisibleRect(rect)
        val rectF = RectF()
        rectF.left = rect.left.toFloat()
        rectF.right = rect.right.toFloat()
        rectF.top = rect.top.toFloat()
        rectF.bottom = rect.bottom.toFloat()
        return rectF
    }


    //显示当前步骤
    fun showCurrentStep() {
        val step = stepBeanList.get(stepPos)

        val layoutId = step.layoutRes
        if (layoutId != null) {
            // Inflated without a parent, so the root's XML layout params are dropped and addView
            // applies FrameLayout's default params.
            val stepView = LayoutInflater.from(context).inflate(layoutId, null)
            for (itemClickBean in step.clickBindings) {
                // Every bound id must exist in the inflated layout, because the lookup result is
                // used without a null check.
                stepView.findViewById<View>(itemClickBean.viewIdRes).setOnClickListener(itemClickBean.listener)
            }

            // Uses the step's first highlight. Example: a view at screen y 400 with height 100 gives
            // padding top 500, placing the layout under it.
            val highlightBean = step.highlights.getOrNull(0)
            if (highlightBean != null) {
                //获取高亮View 的底部
                val view = highlightBean.targetView
                val location = IntArray(2)
                // Screen coordinates here, so the padding measures from the top of the screen.
                view.getLocationOnScreen(location)

                var height = view.height

                this.setPadding(0, location[1] + height, 0, 0)
                Log.d("guide", "paddingTop=>" + (location[1] + height))
            }

            this.addView(stepView)
        }


    }

//endregion

}
