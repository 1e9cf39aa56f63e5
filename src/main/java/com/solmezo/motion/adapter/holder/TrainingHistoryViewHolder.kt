/*
 * Shows one trained course with its name, its calories rounded down and its duration in minutes
 * rounded up. It also shows an icon for two source types. The bound TrainCourse is kept in the
 * bean property, and reading that property before the first successful bindData throws. Items of
 * other types leave the views untouched.
 */
package com.solmezo.motion.adapter.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solmezo.motion.R
import com.solmezo.motion.entity.userdata.BaseBodyDataViewHolder
import com.solmezo.motion.entity.userdata.BodyDataItemType
import com.solmezo.motion.entity.userdata.TrainCourse
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.properties.Delegates

class TrainingHistoryViewHolder(itemView: View) : BaseBodyDataViewHolder(itemView) {
    val titleText: TextView = itemView.findViewById(R.id.tv_title)
    val calorieText: TextView = itemView.findViewById(R.id.tv_calorie)
    val iconTogether: ImageView = itemView.findViewById(R.id.icon_together)
    val slLayout: View = itemView.findViewById(R.id.sl_layout)
    var bean: TrainCourse by Delegates.notNull()

    @SuppressLint("SetTextI18n")
    override fun bindData(bean: BodyDataItemType) {
        if (bean !is TrainCourse) return
        this.bean = bean

        val decimal = BigDecimal(bean.calorie.toString())

        titleText.text = bean.courseName
        val calorie = decimal.setScale(0, RoundingMode.DOWN).toString()

        // For example, 0.9 calories rounds down to "0" and shows "消耗--(千卡)".
        val calorieLabel = if (calorie == "0") {
            "消耗--(千卡)"
        } else {
            "消耗$calorie(千卡)"
        }

        // Only sourceType 2 or 8 shows the icon. Any other value sets it to GONE so a recycled row
        // does not keep it.
        if (bean.sourceType == 2 || bean.sourceType == 8) {
            iconTogether.visibility = View.VISIBLE
        } else {
            iconTogether.visibility = View.GONE
        }

        // Unlike calories, zero is not turned into "--": 0 seconds shows "0", and 90 seconds gives
        // 1.5, which rounds up to "2".
        val duration = BigDecimal((bean.duration.toFloat() / 60).toString()).setScale(0, RoundingMode.UP).toString()
        calorieText.text = "$calorieLabel | 时长${duration}(分钟)"

    }
}
