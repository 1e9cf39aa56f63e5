/*
 * Renders live-course cards. The adapter supplies the layout and makes each item view fill its
 * parent, and ViewHolder.bind fills the card from a HomeCourseLivingBean. Binding picks a static
 * image or a Lottie animation from status, then rebuilds a row of chips with the difficulty first
 * and then the bean's tags. It also installs a tap that builds a live-details web address and
 * opens it in WebViewActivity. Views are recycled, so bind clears infoLayout before adding chips;
 * otherwise chips from earlier beans would pile up.
 */
package com.solmezo.motion.mvvm.ui.adapter.home

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.solmezo.motion.R
import com.solmezo.motion.databinding.AdapterCourseLivingItemBinding
import com.solmezo.motion.entity.home.HomeCourseLivingBean
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractAdapter
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.ui.WebViewActivity
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPUtils
import app.util.DeviceUtils
import app.util.setOnDebouncedClickListener

class LivingAdapter : BaseAbstractAdapter<HomeCourseLivingBean, AdapterCourseLivingItemBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.adapter_course_living_item
    }

    class ViewHolder(parent: View) :
        BaseAbstractViewHolder<HomeCourseLivingBean, AdapterCourseLivingItemBinding>(parent) {
        override fun bind(bean: HomeCourseLivingBean, position: Int) {
            super.bind(bean, position)
            with(binding) {
                courseLiving = bean
                // Status 0, 1 or 3 shows the static waiting image. Any other status clears the
                // image resource and plays live_lottie.json from the app assets.
                when (bean.status) {
                    0, 1, 3 -> {
                        animationView.setImageResource(R.drawable.living_loading_time)
                    }

                    else -> {
                        animationView.setImageResource(0);
                        with(binding.animationView) {
                            setAnimation("live_lottie.json")
                            playAnimation()
                        }

                    }
                }
                infoLayout.removeAllViews()
                // Difficulty codes 1, 2 and 3 each map to a label. Any other code gives an empty
                // string, and the chip is still added with empty text.
                val infoLevel = when (bean.difficultyCode) {
                    1 -> "初阶"
                    2 -> "进阶"
                    3 -> "高级"
                    else -> ""
                }
                val tv = TextView(binding.root.context)
                with(tv) {
                    setTextColor(ColorUtils.getColor(R.color.color_bc825a))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    text = infoLevel
                    setPadding(DeviceUtils.dp2px(6f), DeviceUtils.dp2px(3f), DeviceUtils.dp2px(6f), DeviceUtils.dp2px(3f))
                    setBackgroundResource(R.drawable.catalog_shape_select)
                    // infoLayout was cleared just above, so this check is false here, and the
                    // difficulty chip keeps its default params with no left margin.
                    if (binding.infoLayout.childCount > 0) {
                        val childLayoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            leftMargin = DeviceUtils.dp2px(10f)
                        }
                        layoutParams = childLayoutParams
                    }

                }
                infoLayout.addView(tv)

                // A null or empty tag list adds nothing, and each tag becomes a chip placed after
                // the difficulty chip.
                bean.tags?.takeIf { it.isNotEmpty() }?.forEach {
                    infoLayout.addTextView(it)
                }
                setOnDebouncedClickListener(llContainer) {
                    val title = context.resources.getString(R.string.live_details)
                    // The details address gets the token appended, then type=2, classid set to the
                    // live id, and coachUserId read from the sp_base_info preferences. The live id
                    // is also passed separately to WebViewActivity.
                    var uri = InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_NEW_LIVE_DETAILS))
                    uri = InitBridgeWebView.appendParam(uri, "type", "2")
                    uri = InitBridgeWebView.appendParam(uri, "classid", bean.livingId.toString())
                    val coachUserId = SPUtils.getInstance("sp_base_info").getString("sp_key_id")
                    val url = InitBridgeWebView.appendParam(uri, "coachUserId", coachUserId).toString()
                    WebViewActivity.launch(context, title, url, bean.livingId.toString())
                }

            }

        }

        /**
         * Adds one chip styled like the difficulty chip. infoLayout already holds the difficulty
         * chip, so each tag chip gets a 10dp left margin, which leaves a gap between chips.
         */
        private fun LinearLayout.addTextView(string: String) {
            val tv = TextView(binding.root.context)
            with(tv) {
                setTextColor(ColorUtils.getColor(R.color.color_bc825a))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                text = string
                setPadding(DeviceUtils.dp2px(6f), DeviceUtils.dp2px(3f), DeviceUtils.dp2px(6f), DeviceUtils.dp2px(3f))
                setBackgroundResource(R.drawable.catalog_shape_select)
                if (binding.infoLayout.childCount > 0) {
                    val childLayoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        leftMargin = DeviceUtils.dp2px(10f)
                    }
                    layoutParams = childLayoutParams
                }

            }

            addView(tv)

        }
    }

    override fun createViewHolder(view: View): BaseAbstractViewHolder<HomeCourseLivingBean, AdapterCourseLivingItemBinding> {
        // Overrides the item view's layout params with MATCH_PARENT in both directions before the
        // holder is created.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return ViewHolder(view)
    }
}
