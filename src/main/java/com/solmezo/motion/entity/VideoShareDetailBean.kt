/*
 * Holds the details of one shared video and its review outcome, parcelable so it can be passed
 * between Android components. It also provides a helper that formats the video length for display.
 */
package com.solmezo.motion.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @description 视频分享详情Bean
 */
@Parcelize
data class VideoShareDetailBean(
    var id: Int? = null,
    var userId: String? = null,
    var nickname: String? = null,
    var headImgUrl: String? = null,
    var auditStatus: Int? = null,
    var title: String? = null,
    var coverImageUrl: String? = null,
    var coverImageWidth: Int = 0,
    var coverImageHeight: Int = 0,
    var videoUrl: String? = null,
    var videoWidth: Int = 0,
    var videoHeight: Int = 0,
    var videoDuration: Int = 0,
    var videoSize: Long? = null,
    var createTime: String? = null,
    var updateTime: String? = null,
    var passTime: String? = null,
    var refuseTime: String? = null,
    var refuseReason: String? = null
) : Parcelable {

    /**
     * Splits videoDuration by 60 into two zero-padded fields, so 125 becomes "02:05"; a value of
     * 6000 or more gives a first field longer than two digits.
     */
    fun parseDuration(): String {
        // String.format uses the default locale here, so the digits follow that locale.
        return "${String.format("%02d", videoDuration / 60)}:${
            String.format(
                "%02d",
                videoDuration % 60
            )
        }"
    }
}
