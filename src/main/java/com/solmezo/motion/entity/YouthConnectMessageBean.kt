/*
 * Carries an IP string and port number as one value.
 */
package com.solmezo.motion.entity

data class YouthConnectMessageBean(
    val ip: String,
    val port: Int
)
