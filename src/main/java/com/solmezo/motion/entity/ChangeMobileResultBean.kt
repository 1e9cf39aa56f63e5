package com.solmezo.motion.entity

/**
 * Reply to a phone number change; only its code and message.
 */
data class ChangeMobileResultBean(
    val code: Int,
    val message: String
)
