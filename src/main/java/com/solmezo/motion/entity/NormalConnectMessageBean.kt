/*
 * Carries a single device identifier as an immutable value.
 */
package com.solmezo.motion.entity

data class NormalConnectMessageBean(val deviceId: String)
