package com.solmezo.motion.entity.order

/**
 * Reply to a reservation; only its code and message.
 */
data class TodoReserveEntity(
    val code: Int,
    val message: String
)
