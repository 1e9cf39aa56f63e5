/*
 * Binds each course entry of a course pack into one list row, filling the practice icon, a section
 * label, background, rounded cover, title, duration, an optional together badge and a row of tag
 * chips. Row clicks are forwarded to the listener given through setOnCourseClickListener, with the
 * position looked up at click time. The practice icon depends on the static flag
 * CoursePackDetailsActivity.courseAdded, so that flag should be set before the list is bound.
 */
package com.solmezo.motion.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmezo.motion.R
import com.solmezo.motion.entity.CoursePackDetailsEntity.DataBean.TrainingPlanCourseWeekListBean.CourseSimpleDTOLisBean
import com.solmezo.motion.ui.course.CoursePackDetailsActivity

import app.media.ImageLoader
import app.util.DateUtils2
import app.util.DeviceUtils
import app.util.setOnDebouncedClickListener

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

/**
 * 课程训练计划第三层item
 */
class CoursePackDetailsItemAdapter(data: MutableList<CourseSimpleDTOLisBean>):
    BaseQuickAdapter<CourseSimpleDTOLisBean, BaseViewHolder>(R.layout.item_course_pack_details, data) {
    /**
     * Nullable, so clicks are simply dropped until a listener is assigned.
     */
    var listener: OnCourseClickListener? = null
    /**
     * Computed on first access and reused for every cover, converting 8dp to pixels once.
     */
    val cornerRadius: Float by lazy {
        DeviceUtils.dp2px(8F).toFloat()
    }

    /**
     * Each view is reset or rewritten here because BaseQuickAdapter reuses holders that still show
     * the previous entry.
     */
    override fun convert(helper: BaseViewHolder, bean: CourseSimpleDTOLisBean) {
        if (CoursePackDetailsActivity.courseAdded){
            // A practiceFlag of 0 selects the highlighted icon; any other value uses the plain
            // one.
            if (bean.practiceFlag==0){
                helper.getView<AppCompatImageView>(R.id.ivPractice).setImageResource(R.mipmap.ic_practice_selected)
            }else{
                helper.getView<AppCompatImageView>(R.id.ivPractice).setImageResource(R.mipmap.ic_practice)

            }
        }

        helper.getView<View>(R.id.clRoot).setOnDebouncedClickListener {
            // The position is resolved when the click happens rather than captured at bind time.
            listener?.onCourseClick(getItemPosition(bean), bean.id, bean)
        }

        // Zero-based position becomes a one-based label, so position 0 shows 第1节.
        helper.setText(R.id.tvClassify, "第${getItemPosition(bean) + 1}节")

        //背景
        if (!bean.backgroundColor.isNullOrEmpty()){
            ImageLoader.loadCorners(context, bean.backgroundColor, helper.getView<ImageView>(R.id.ivBg))
        }else{
            // Resource 0 clears the image so a reused row does not keep an old background.
            helper.getView<AppCompatImageView>(R.id.ivBg).setImageResource(0)
        }

        //封面
        if (!bean.smallImage.isNullOrEmpty()) {
            // Decoded at 169x144dp, then center-cropped before the same radius is applied to all
            // four corners.
            Glide.with(context).load(bean.smallImage)
                .override(DeviceUtils.dp2px(169F), DeviceUtils.dp2px(144F))
                .transform(MultiTransformation(CenterCrop(), GranularRoundedCorners(cornerRadius, cornerRadius, cornerRadius, cornerRadius))).into(helper.getView<ImageView>(R.id.ivCover))
        }else{
            helper.getView<AppCompatImageView>(R.id.ivCover).setImageResource(0)
        }

        helper.getView<AppCompatTextView>(R.id.tvContent).setText(bean.title)
        helper.setText(R.id.tvDuration, " " + DateUtils2.formatMinutes(bean.duration))
        // togetherType 0 shows 一起练 and keeps the view visible; any other value empties and hides
        // it.
        helper.setText(R.id.tvTogether, if(bean.togetherType == 0) "一起练" else "")
        helper.setGone(R.id.tvTogether, bean.togetherType != 0)

        val lltTags = helper.getView<LinearLayoutCompat>(R.id.lltTags)
        // Chips from the previous binding are removed first, otherwise they would pile up on
        // reused rows.
        lltTags.removeAllViews()
        bean.tags?.forEachIndexed { index, tagsBean ->
            if(!tagsBean?.name.isNullOrEmpty()){
                val textView = TextView(lltTags.context)
                textView.setTextColor(Color.parseColor("#FF666666"))
                textView.setTextSize(11F)
                textView.setBackgroundResource(R.drawable.bg_ffe3e3e3_14)
                val vertical = DeviceUtils.dp2px(3F)
                textView.setPadding(DeviceUtils.dp2px(8F), vertical, DeviceUtils.dp2px(8F), vertical)
                textView.setText(tagsBean?.name)
                val params = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Only chips after the first get a start margin; childCount includes tag chips, so
                // machine-code chips continue the same spacing.
                if (lltTags.childCount > 0) {
                    params.marginStart = DeviceUtils.dp2px(10F)
                }
                lltTags.addView(textView, params)
            }
        }

        // Unlike tags, machine codes are added even when the name is null or empty.
        bean.mechineCodes?.forEachIndexed { index, machineCode ->
            val textView = TextView(lltTags.context)
            textView.setTextColor(Color.parseColor("#FF666666"))
            textView.setTextSize(11F)
            textView.setBackgroundResource(R.drawable.bg_ffe3e3e3_14)
            val vertical = DeviceUtils.dp2px(3F)
            textView.setPadding(DeviceUtils.dp2px(8F), vertical, DeviceUtils.dp2px(8F), vertical)
            textView.setText(machineCode?.name)
            val params = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (lltTags.childCount > 0) {
                params.marginStart = DeviceUtils.dp2px(10F)
            }
            lltTags.addView(textView, params)
        }
    }

    fun setOnCourseClickListener(listener: OnCourseClickListener?) {
        this.listener = listener
    }

    /**
     * Receives the row position, the course id and the bound entry.
     */
    interface OnCourseClickListener{
        fun onCourseClick(positionItem: Int, id: String?, bean: CourseSimpleDTOLisBean)
    }

}
