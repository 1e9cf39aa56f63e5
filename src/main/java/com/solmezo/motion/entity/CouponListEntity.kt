/*
 * Wraps a list of coupons with a numeric code and a message.
 */
package com.solmezo.motion.entity

data class CouponListEntity(
    val code: Int,
    val message: String,
    val data: ArrayList<CouponItemBean>
)
