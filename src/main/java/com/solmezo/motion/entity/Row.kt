/*
 * Holds one exchange record's product, points, date and status fields.
 */
package com.solmezo.motion.entity

data class Row(
        val coverImage: String,
        val exchangeDate: Long,
        val id: Long,
        val points: Int,
        val productId: Int,
        val productTitle: String,
        val productType: Int,
        val status: Int
)
