/*
 * Groups a CoachDTO with a Long date and its dateStr text, a list of Item, a runFlag and
 * scheduleCoachId.
 */
package com.solmezo.motion.entity

data class CooperationPrivateDetailBean(
    val coachDTO: CoachDTO,
    val date: Long,
    val dateStr: String,
    val items: List<Item>,
    val runFlag: Int,
    val scheduleCoachId: Long
)
