package com.solmezo.motion.entity

/**
 * One AI course of the list. Java reads collected through isCollected().
 */
data class CourseAIListEntity(
    val id: String,
    val title: String?,
    val bigImage: String?,
    val duration: String?,
    val tags: List<AiSelectCourseInfoEntity.DataBean.TagsBean>?,
    @get:JvmName("isCollected") var collected: Boolean
)
