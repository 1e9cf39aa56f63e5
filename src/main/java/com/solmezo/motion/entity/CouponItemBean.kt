/*
 * Holds one coupon's fields; isSelect, content, rights and mobile can be reassigned, while the
 * rest are fixed at construction.
 */
package com.solmezo.motion.entity

data class CouponItemBean(
    val couponId: Long,
    val title: String,
    val coverImage: String,
    val memberCouponUserLogId: String,
    val start: Long,
    val end: Long,
    val points: Int,
    val offPrice: Long,
    var isSelect:Boolean,
    var content:String?,
    var rights: ArrayList<Int>,
    var mobile:String
)
