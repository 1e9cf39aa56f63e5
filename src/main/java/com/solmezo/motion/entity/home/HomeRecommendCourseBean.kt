/*
 * Holds one recommended course for the home list and turns its fields into display data: a view
 * type taken from the template type, whether a short video exists, and dot-separated label text
 * built from its tags, machine codes, training name and duration. The play position is its only
 * mutable field.
 */
package com.solmezo.motion.entity.home

import android.text.TextUtils

data class HomeRecommendCourseBean(
    val accessoryDevices: String,
    val collected: Boolean,
    val courseTitle: String,
    val coverImage: String,
    val createTime: String,
    val deleteTime: String,
    val deleted: Boolean,
    val duration: Int,
    val id: Int,
    val jumpTarget: String,
    val jumpType: Int,
    val jumpType_dictText: String,
    val machineCodes: List<HomeRecommendMachineCodeBean>,
    val shortVideo: String?,
    val sort: Int,
    val status: Boolean,
    val tag: String,
    val tag_dictText: String,
    val tags: List<HomeRecommendTag>,
    val targetName: String,
    val templateType: Int,
    val templateType_dictText: String,
    val title: String?,
    val togetherType: Int,
    val trainingName: String,
    val updateTime: String
) : IHomeRecommendCourse {

    /**
     * 当前视频播放到的位置
     */
    var currentPlayPosition = 0

    /**
     * Null and empty strings both count as having no video.
     */
    fun hasVideo(): Boolean = !shortVideo.isNullOrEmpty()

    fun isTogetherCourse(): Boolean = togetherType == 0

    /**
     * Template type 1 gives view type 1; any other value gives 0.
     */
    override fun getItemViewType(): Int = if (templateType == 1) 1 else 0

    /**
     * 底部 文本标签
     */
    fun parseBottomTag(): String {
        val sb = StringBuilder()
        if (tags.isNotEmpty()) {
            sb.append(tags[0].name).append("·")
        }
        if (machineCodes.isNotEmpty()) {
            sb.append(machineCodes[0].name).append("·")
        }
        // Each name is appended with a trailing dot, so the last one is dropped: tag Yoga and
        // machine Bike give Yoga·Bike, and with both lists empty the result is empty.
        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
        }
        return sb.toString()
    }

    fun parseTags(): String {
        val strBuilder = StringBuilder()
        if (!TextUtils.isEmpty(trainingName)) {
            strBuilder.append(trainingName)
        }
        if (tags.isNotEmpty()) {
            for (tag in tags) {
                strBuilder.append("·").append(tag.name)
            }
        }
        if (duration > 0) {
            // Duration is divided as whole numbers, so 150000 gives 2分钟 and anything under 60000
            // gives 0分钟.
            strBuilder.append("·").append(duration / 1000 / 60).append("分钟")
        }
        return strBuilder.toString()
    }
}
