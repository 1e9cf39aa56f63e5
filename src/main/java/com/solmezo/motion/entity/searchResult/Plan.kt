/*
 * Holds one training plan search hit: image URLs, period and course labels, and an optional joint
 * plan name and price.
 */
package com.solmezo.motion.entity.searchResult

data class Plan(
    val bigPictureUrl: String,
    val coverUrl: String,
    val id: String,
    val jointlyPlanName: String?,
    val jointlyPlanPrice: Float?,
    val jointlyType: Int,
    val planPeriodDict: String,
    val planPeriodName: String,
    val planPeriodNameAndCourseNumName: String,
    val planWeeklyCourseNumDict: String,
    val planWeeklyCourseNumName: String,
    val trainingPlanName: String,
    var showDivider: Boolean = false
) : SearchResultItemType {
    /**
     * View type 3 sets plans apart from headers (0) and users (1).
     */
    override fun getItemViewType() = 3
}
