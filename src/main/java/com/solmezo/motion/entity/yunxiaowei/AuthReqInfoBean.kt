/*
 * Immutable pair of an authorization request string and an integer authorized value.
 */
package com.solmezo.motion.entity.yunxiaowei

data class AuthReqInfoBean (
    val authReqInfo: String,
    val authorized: Int
    )
