package com.solmezo.motion.entity.videoCall

import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import app.ui.loadmore.event.LoadMoreEvents
import app.util.DateUtils2
import com.blankj.utilcode.util.StringUtils

data class VideoCallHeadBean(
    val headUrl: String,
    val userId: String,
    val userName: String,
    val mac: String?,
    val remainingTime: String,
    val vip: String,
    val sex: String,
    val displacement: String,
) : LoadMoreEvents {

    // Connected only when a device MAC is known and the device has not been displaced
    fun parseConnectIcon(): Int {
        return if (!StringUtils.isEmpty(mac) && displacement != "true") {
            R.drawable.ic_connected_phone
        } else {
            R.drawable.ic_unconnected_phone
        }
    }

    fun parseRemainingTime(): String {
        // When StringUtils.isEmpty(remainingTime) holds, formatting is skipped and zero minutes are shown.
        if (StringUtils.isEmpty(remainingTime)) return "剩余通话分钟数: 0分钟"

        return "剩余通话分钟数: ${
            DateUtils2.formatCallDuration(
                remainingTime,
                MyApplication.getContext()
            )
        }"
    }

    fun parseRemainingTimeColor(): Int {


        // Only the exact string "true" selects VIP gold. This returns a color resource id, not a
        // resolved color.
        return if (vip == "true") {

            R.color.theme_gold
        } else {

            R.color.theme_gold_common
        }
    }

    /**
     * Type 1 keeps the header row apart from friend rows, which return 0.
     */
    override fun getItemViewType() = 1
}
