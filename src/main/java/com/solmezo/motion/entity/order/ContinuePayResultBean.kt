package com.solmezo.motion.entity.order

/**
 * Reply to continuing or confirming an order's payment; fakeId is sent to the mirror.
 */
data class ContinuePayResultBean(
    val code: Int,
    val message: String,
    val data: DataBean
) {
    data class DataBean(val fakeId: String)
}
