package com.solmezo.motion.entity.order

/**
 * A page of product orders. status "4" is the state that shows the order buttons; crtOrderTime
 * is in milliseconds.
 */
data class MyOrderProductEntity(
    val code: Int,
    val message: String,
    val data: DataBean
) {
    data class DataBean(val data: List<OrderBean>)

    data class OrderBean(
        val mallOrderId: String?,
        val productSpecId: String?,
        val sourceType: Int,
        val productName: String?,
        val coverImage: String?,
        val mchNo: String?,
        val status: String?,
        val crtOrderTime: String,
        val amount: String?
    )
}
