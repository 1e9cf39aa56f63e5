/*
 * Holds a coach profile in which many fields are typed Any, so callers must check or cast them
 * before use.
 */
package com.solmezo.motion.entity

/**
 * description may be null, and entries in images may each be null, so both need null checks.
 */
data class CoachDTO(
    val age: Any,
    val birthday: Any,
    val birthdayStr: String,
    val content: String,
    val description: String?,
    val fansNum: Int,
    val favNum: Any,
    val followNum: Int,
    val friendShip: Any,
    val head: String,
    val icon: String,
    val id: Long,
    val images: List<String?>,
    val messageNum: Any,
    val mirrorId: Any,
    val mobile: Any,
    val name: String,
    val orgName: String,
    val orgType: Int,
    val sex: String,
    val synopsis: Any,
    val tagIds: Any,
    val trainsNum: Any,
    val userId: Long
)
