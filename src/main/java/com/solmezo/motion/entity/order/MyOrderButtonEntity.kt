/*
 * Carries one order row's display fields, with itemType supplied by the caller; overClassBegin and
 * practiceEndType default to 0 when omitted.
 */
package com.solmezo.motion.entity.order

data class MyOrderButtonEntity(
    val itemType: Int,
    val id: String?,
    val courseId: String,
    val type: Int,
    val title: String,
    val coverImage: String,
    val mchOrderNo: String,
    val orderType: String,
    val classBeginTimeStr: String,
    val totalFee: String,
    val overClassBegin: Int? = 0,
    val practiceEndType: Int? = 0,
    val numOfUser: String?,
)
