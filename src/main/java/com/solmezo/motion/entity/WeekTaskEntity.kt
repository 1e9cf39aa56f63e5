package com.solmezo.motion.entity

/**
 * @description 本周任务实体类
 */
data class WeekTaskEntity(
    val code: Int,
    val message: String,
    val data: ArrayList<WeekTaskItemBean>
)
