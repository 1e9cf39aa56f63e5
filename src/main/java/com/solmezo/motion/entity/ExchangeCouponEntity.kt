/*
 * Holds only a numeric code and a message, with no data payload.
 */
package com.solmezo.motion.entity

data class ExchangeCouponEntity(
    val code: Int,
    val message: String
)
