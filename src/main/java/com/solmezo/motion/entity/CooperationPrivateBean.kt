/*
 * Wraps a single fakeNumber string, and Kotlin allows the trailing comma after it.
 */
package com.solmezo.motion.entity

data class CooperationPrivateBean(
    val fakeNumber: String,
)
