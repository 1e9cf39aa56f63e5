/*
 * Immutable music task record: string id and fakeNumber, an integer type and a Long taskId.
 */
package com.solmezo.motion.entity.yunxiaowei

data class YunXiaoWeiMusicTaskBean (
    val id: String,
    val fakeNumber: String,
    val type: Int,
    val taskId: Long

)
