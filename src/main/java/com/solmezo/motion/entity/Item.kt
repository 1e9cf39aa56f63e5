/*
 * Holds one listed item's display, price, date, status, tag and duration fields as immutable
 * values.
 */
package com.solmezo.motion.entity

data class Item(
    val backImg: Any,
    val coverImage: String,
    val duration: Int,
    val itemContent: String,
    val itemDate: Int,
    val itemDateStr: String,
    val itemId: Int,
    val itemPrice: String,
    val itemTitle: String,
    val itemTrainingCode: Int,
    val onlookers: List<Any>,
    val orderStatus: Int,
    val tags: List<String>
)
