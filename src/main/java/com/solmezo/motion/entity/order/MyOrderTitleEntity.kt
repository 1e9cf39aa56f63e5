/*
 * Holds a heading row for an order list: title text and its itemType.
 */
package com.solmezo.motion.entity.order

data class MyOrderTitleEntity(
    val title: String,
    val itemType: Int    // itemType : 标题类型
)
