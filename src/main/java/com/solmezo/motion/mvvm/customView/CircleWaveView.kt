/*
 * Draws concentric filled circles that grow from the view's center to half its width while fading,
 * each circle driven by its own ValueAnimator counting 0 to 100. startWave creates one WaveBean
 * and its animator and adds both to the shared lists; the update listener writes color, alpha and
 * radius into the bean and invalidates, and onDraw then paints every bean. When an animator starts
 * while fewer than waveCount beans exist, another startWave is scheduled, which staggers the
 * waves. Each animator restarts itself on end unless it was cancelled, and reset cancels them all
 * and empties both lists.
 */
package com.solmezo.motion.mvvm.customView

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class CircleWaveView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr){
    /**
     * Also sets how the 0..100 progress is split into color bands, and waveColors needs at least
     * this many entries because each band indexes it.
     */
    private var waveCount = 3   //波纹数量
    private val waves = ArrayList<WaveBean>()
    private  val waveColors = intArrayOf(
        Color.parseColor("#84E8FF"),
        Color.parseColor("#80DEFF"),
        Color.parseColor("#80DEFF")
    )//波纹颜色列表,目前只有3个
    private var duration = 3000L        //波纹扩散周期
    private val paint = Paint()
    private val animators = ArrayList<ValueAnimator>()

    //初始化
    init {
        paint.isAntiAlias = true
    }

    /**
     * 一个波纹的画笔、颜色、透明度和半径
     */
    class WaveBean{
        var paint = Paint()
        var color = -1
        var alpha = -1f//波纹透明度
        private var radius = -1f

       fun getRadius(): Float {
            return radius
        }

        fun setRadius(value: Float) {
            radius =value
        }

        fun setAlpha2(value: Float) {
            alpha =value
        }

        fun setColor2(value: Int) {
            color =value
        }
    }

    /**
     * 先把前面所有波纹清空掉
     */
    fun reset(){
        // Cancelling fires onAnimationCancel before onAnimationEnd, so each animator's cancelled
        // flag is already set and it does not restart.
        animators.forEach {
            it.cancel()
        }
        waves.clear()
        animators.clear()
    }

    /**
     * 通过Canvas画出波纹
     * 当得到波纹颜色, 透明度和半径的时候, 我们就可以直接使用Canvas去绘制第0~2个波纹！
     */
    fun drawWave(waveBean: WaveBean, canvas: Canvas) {
        val x = measuredWidth / 2
        val y = measuredHeight / 2

        //设置画笔颜色
        waveBean.paint.color = waveBean.color
        //设置画笔透明度
        waveBean.paint.alpha = (255 * waveBean.alpha).toInt()
        //设置实心填充风格
        waveBean.paint.style = Paint.Style.FILL
        //画圆
        canvas.drawCircle(x.toFloat(), y.toFloat(), waveBean.getRadius(), waveBean.paint)
    }

    fun startWave() {

        // With three waves pace is 33, so progress 0..32 picks color 0, 33..65 color 1 and 66..100
        // color 2; for example 99/33 = 3 is capped to 2 below.
        val pace = 100 / waveCount
        // 此分成100份， 不需要使用float，方便计算余数
        val waveAnimator = ValueAnimator.ofInt(0, 100)
        waveAnimator.duration = duration
        // 产生一个波纹
        val waveBean = WaveBean()

        //把波纹加进去
        waves.add(waveBean)
        //把动画加进去
        animators.add(waveAnimator)

        waveAnimator.addUpdateListener {
                animation ->
            //拿到动画的进度，进行位置信息处理
            val percent = animation.animatedValue as Int
            val index = (percent / pace).coerceAtMost(waveCount - 1)
            val waveColor = waveColors[index]
            val alpha = percent / 100f
            /**
             * 使用以下公式用于定义我们的透明度：
             * 一开始是0.12，到后来逐渐到0.05。
             * 定义 y=-0.07x +0.12 (x:0~1;  y:0.12~0.05)
             */
            val waveAlpha = (12 - 7 * alpha) / 100

            // 先用开始小的半径为中心点往外扩散，当然半径是逐渐增大到最外面透明消失
            val radius = measuredWidth.toFloat() / 2 * alpha

            //更新波纹信息
            waveBean.setColor2(waveColor)
            waveBean.setAlpha2(waveAlpha)
            waveBean.setRadius(radius)

            //重新画
            invalidate()
        }

        waveAnimator.addListener(object : Animator.AnimatorListener{
            private var cancelled = false

            // Restarting from the end callback replays the 0..100 cycle indefinitely and fires
            // onAnimationStart again.
            override fun onAnimationEnd(animation: Animator) {
                if (!cancelled) {
                    waveAnimator.start()
                }
            }

            override fun onAnimationStart(animation: Animator) {
                // A start seen while fewer than three beans exist schedules the next wave a third
                // of the period later (990 ms with 3000), so the waves are staggered; once the
                // third bean exists nothing more is scheduled.
                if (waves.size < waveCount) {
                    postDelayed({
                        startWave()
                    }, (duration * 0.33f).toLong())
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

        waveAnimator.start()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        
        waves.forEach {
                waveBean ->
            drawWave(waveBean, canvas)
        }

    }
}
