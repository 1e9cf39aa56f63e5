/*
 * Fills one summary row of training totals: total minutes, completed count, kilocalories and days.
 * Each value shows "--" when it is zero and otherwise gets thousands separators. Kilocalories
 * longer than five digits are cut off and end in "...". Tapping that field then opens a popup
 * above it with the full number. Items that are not TrainingHistoryAllBean are skipped.
 */
package com.solmezo.motion.adapter.holder

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.util.StringFormatUtils
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.entity.userdata.BaseBodyDataViewHolder
import com.solmezo.motion.entity.userdata.BodyDataItemType
import com.solmezo.motion.entity.userdata.TrainingHistoryAllBean
import com.solmezo.motion.popup.KilocalorieTipPup
import java.math.BigDecimal
import java.math.RoundingMode

class TrainingHistoryAllViewHolder(itemView: View) : BaseBodyDataViewHolder(itemView) {
    val dateText: TextView = itemView.findViewById(R.id.tv_date)
    val dayText: TextView = itemView.findViewById(R.id.tv_day)

    // 总时长
    val totalDurationText: TextView = itemView.findViewById(R.id.tv_totalDuration)

    //完成量
    val completeNumberText: TextView = itemView.findViewById(R.id.tv_completeNumber)

    //千卡
    val kilocalorieText: TextView = itemView.findViewById(R.id.tv_kilocalorie)

    override fun bindData(bean: BodyDataItemType) {
        if (bean !is TrainingHistoryAllBean) return


        // 秒转分钟，向上取整，为 0 时显示 --
        val totalDuration = BigDecimal((bean.totalDuration.toFloat() / 60).toString()).setScale(0, RoundingMode.UP).toString()
        // Any nonzero number of seconds rounds up to at least 1, so "--" appears only for exactly
        // 0; 61 seconds gives 1.0166666 and then "2".
        totalDurationText.text = if (totalDuration == "0") {
            "--"
        } else {
            StringFormatUtils.formatThousands(totalDuration)
        }


        // 次数取整数，为 0 时显示 --
        completeNumberText.text =
            if (bean.completeNumber == 0f) {
                "--"
            } else {
                // toInt drops the fraction, so 0.5 shows "0", not "--", because only exactly 0f
                // maps to "--".
                StringFormatUtils.formatThousands(bean.completeNumber.toInt().toString())
            }

        // 千卡向下取整，超过 5 位时截断并显示 ...
        val kilocalorie =
            BigDecimal(bean.kilocalorie.toString()).setScale(0, RoundingMode.DOWN).toString()
        // For example, 1234567.8 rounds down to "1234567", which has 7 characters, so only "12345"
        // is formatted and "..." is added.
        val kilocalorieStr = if (kilocalorie.length > 5) {
            StringFormatUtils.formatThousands(kilocalorie.substring(0, 5)) + "..."
        } else {
            StringFormatUtils.formatThousands(kilocalorie)
        }
        // Each bind replaces the previous listener. The check uses the value captured for this
        // bean, so taps on rows that were not cut off do nothing.
        kilocalorieText.setOnDebouncedClickListener {
            // 被截断时弹出完整数值
            if (kilocalorie.length > 5) {
                KilocalorieTipPup(
                    itemView.context,
                    StringFormatUtils.formatThousands(kilocalorie)
                ).apply {
                    setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                    setBackgroundColor(Color.TRANSPARENT)
                    showPopupWindow(this@TrainingHistoryAllViewHolder.kilocalorieText)
                }
            }
        }

        // A value below 1 rounds down to "0" and shows "--".
        kilocalorieText.text = if (kilocalorieStr == "0") {
            "--"
        } else {
            kilocalorieStr
        }


        dayText.text = if (bean.day == 0) {
            "--"
        } else {
            StringFormatUtils.formatThousands(bean.day.toString())
        }

        // The date string is shown as stored, followed by a fixed label.
        dateText.text = "${bean.date},运动时长"
    }
}
