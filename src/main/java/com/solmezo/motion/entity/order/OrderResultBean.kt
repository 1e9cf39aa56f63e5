package com.solmezo.motion.entity.order

import java.io.Serializable

/**
 * A page of service orders. orderType is a relation type (RelationTypeEnum); orderStatus 1 is
 * unpaid, 2 awaiting confirmation, 3 cancelled.
 */
data class OrderResultBean(
    val code: Int,
    val message: String,
    val data: List<DataBean>
) {
    data class DataBean(
        val id: String,
        val orderType: Int,
        val orderStatus: Int,
        val relationId: String,
        val courseId: String,
        val body: String,
        val productImage: String?,
        val createTime: String?,
        val mchOrderNo: String?,
        val orderFinalPrice: String?
    ) : Serializable
}
