/*
 * Immutable result carrying a sig, an error code and message, and a session id.
 */
package com.solmezo.motion.entity.yunxiaowei

data class SigInfo(
    val sig: String,
    val errCode: Int,
    val errMsg: String,
    val sessionId: String
)
