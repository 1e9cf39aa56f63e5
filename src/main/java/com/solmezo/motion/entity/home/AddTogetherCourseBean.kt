/*
 * Immutable course session record linking device, room and user, with Long timestamps and status
 * flags; fields typed Any need casting before use.
 */
package com.solmezo.motion.entity.home

data class AddTogetherCourseBean(
    val courseDuration: Int,
    val courseId: Int,
    val courseName: Any,
    val courseVideo: Any,
    val createSuccess: Boolean,
    val createTime: Long,
    val deviceCode: String,
    val endTime: Long,
    val fakeId: String,
    val finishTime: Any,
    val finished: Boolean,
    val id: Int,
    val progress: Any,
    val relationId: Any,
    val roomId: Int,
    val startTime: Long,
    val status: Int,
    val type: Int,
    val userId: Long
)
