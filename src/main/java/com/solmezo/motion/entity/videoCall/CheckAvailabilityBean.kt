/*
 * Immutable pair of a required fakeId and code string.
 */
package com.solmezo.motion.entity.videoCall

data class CheckAvailabilityBean(
    val fakeId: String,
    val code: String
)
