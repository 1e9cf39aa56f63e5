package com.solmezo.motion.entity

/**
 * Reply to a train-together invitation; only its code and message.
 */
data class TogetherInviteSuccessEntity(
    val code: Int,
    val message: String
)
