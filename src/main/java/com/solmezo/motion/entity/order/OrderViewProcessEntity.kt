package com.solmezo.motion.entity.order

/**
 * Shipping of a product order. crtDate is in milliseconds, shippedTime in seconds.
 */
data class OrderViewProcessEntity(
    val code: Int,
    val message: String,
    val data: DataBean
) {
    data class DataBean(
        val shippingName: String?,
        val shippingPhone: String?,
        val shippingAddress: String?,
        val crtDate: String,
        val shippedTime: String,
        val logisticsNumber: String?
    )
}
