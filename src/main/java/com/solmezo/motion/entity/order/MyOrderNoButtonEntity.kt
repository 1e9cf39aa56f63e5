/*
 * Holds one order row's display data: course, cover image, order number, fee and class start time,
 * plus an itemType for list rendering.
 */
package com.solmezo.motion.entity.order

data class MyOrderNoButtonEntity(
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
    val numOfUser: String?,//开课人数
)
