/*
 * Holds one course entry whose only reassignable property is collected; all other properties are
 * fixed at construction.
 */
package com.solmezo.motion.entity.home

/**
 * Nullable properties such as coverImage and machineCodes can be absent and need null checks.
 */
data class HomeAllCourseListBeanItem(
    val accessoryDevices: String,
    val coverImage: String?,
    val duration: Int,
    val jointlyPlanName: String?,
    val jumpUrl: String,
    val machineCodes: List<MachineCode>?,
    val tags: ArrayList<Tag>,
    val targetId: Long,
    var collected: Boolean,
    val title: String,
    val togetherType: Int,
    val trainingName: String?,
    val trainingPlanContent: String,
    val jointlyPlanPrice: String?
)
