/*
 * Holds a list of Row records, a total count and an analyzeStatus flag.
 */
package com.solmezo.motion.entity

data class ExchangeRecordBean(
    val analyzeStatus: Boolean,
    val rows: ArrayList<Row>,
    val total: Int
)
