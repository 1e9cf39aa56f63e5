/*
 * Immutable pair of an IP address string and an accompanying message.
 */
package com.solmezo.motion.entity.device

data class YouthWifiResult(
    val ip: String,
    val message: String
)
