/*
 * Shows one star item, an image with a text label, sized and animated according to a type read
 * from XML attributes. Construction reads the attributes, inflates the binding and builds a
 * looping animation that is parked in the root view's tag. Attaching to a window starts that
 * animation on the image after a staggered delay, and detaching clears it. The pager calls
 * measureTextOffset to set the label and get its start margin.
 */
package com.solmezo.motion.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import app.util.DeviceUtils
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ItemStarBinding

class StarItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {
    lateinit var binding: ItemStarBinding
    var text: String? = null
    var type: Int = 0
    var itemMiddle: Int = 0

    init {
        initView(context, attrs)
    }

    companion object {
        /**
         * Shared by every instance, so successive attaches across all star items get delays
         * cycling 0, 200 and 400 ms.
         */
        private var animationCounter = 0
    }

    /**
     * Resizes the image and label for the current type and returns its looping animation. Type 0
     * gets a large image with a fade plus a shrink about its centre, type 1 keeps the layout size
     * and only fades, and any other type gets a small image and null.
     */
    private fun getAnimationByType(): Animation? {
        var animationSet: Animation? = null
        val layoutParams = binding.imageView.layoutParams
        val dimenX: DeviceUtils = DeviceUtils
        when (type) {
            !in 0..1 -> {
                layoutParams.height = dimenX.dp2px(23.2f)
                layoutParams.width = dimenX.dp2px(19.2f)
                binding.contentView.textSize = 11f
            }
            1 ->{
                binding.contentView.textSize = 12f
                animationSet = AlphaAnimation(1.0f, 0.5f).apply {
                    duration = 1000
                    repeatCount = Animation.INFINITE
                    repeatMode = Animation.REVERSE
                }
            }
            0 -> {
                layoutParams.height = dimenX.dp2px(31.900002f)
                layoutParams.width = dimenX.dp2px(26.400002f)
                binding.contentView.textSize = 14f
                animationSet = AnimationSet(true).apply {
                    addAnimation(AlphaAnimation(1.0f, 0.5f).apply {
                        duration = 1000
                        repeatCount = Animation.INFINITE
                        repeatMode = Animation.REVERSE
                    })
                    addAnimation(ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                        duration = 1000
                        repeatCount = Animation.INFINITE
                        repeatMode = Animation.REVERSE
                    })
                }
            }
        }
        return animationSet
    }

    fun initView(context: Context, attrs: AttributeSet?) {
        // Index 2 holds the label, index 0 the type (default 0) and index 1 the horizontal centre,
        // which is truncated to Int.
        val styledAttributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.StarItemView)
        text = styledAttributes.getString(2)
        type = styledAttributes.getInt(0, 0)
        itemMiddle = styledAttributes.getDimension(1, 0.0f).toInt()
        styledAttributes.recycle()
        binding = ItemStarBinding.inflate(LayoutInflater.from(context))
        this.addView(binding.root)
        binding.contentView.text = text
        // 动画
        val anim = getAnimationByType()
        // Kept in the tag instead of being started now, because the view is not attached yet;
        // onAttachedToWindow reads it back.
        binding.root.tag = anim
    }

    /**
     * Sets the label and returns a start margin that centres the text on itemMiddle, scaled from a
     * 375 dp design width to the screen. For example, if dp2px(375f) is 1125 and the screen is
     * 1080 px wide, itemMiddle 200 maps to 192, and a 60 px label gives 192 - 30 = 162.
     */
    fun measureTextOffset(name: String): Int {
        val contentWidth = binding.contentView.paint.measureText(name)
        binding.contentView.text = name
        return ((itemMiddle * 1f / DeviceUtils.dp2px(375f) * DeviceUtils.getScreenWidth()) - (contentWidth / 2).toInt()).toInt()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val anim = binding.root.tag
        if (anim != null) {
            // Stagger the start of the animation across items
            binding.imageView.postDelayed({
                binding.imageView.startAnimation(anim as Animation)
            }, ((animationCounter++) % 3) * 200L)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The animation stays in the root tag, so a later attach starts it again.
        binding.imageView.clearAnimation()
    }

}
