/*
 * Immutable account record holding the app credentials, an access token, create and update stamps,
 * and an active flag.
 */
package com.solmezo.motion.entity.yunxiaowei

data class AccountInfo(
    val id: Long,
    val appKey: String,
    val appSecret: String,
    val accessToken: String,
    val dsn: String,
    val crtDate: Long,
    val crtUserId: String,
    val uptDate: Long,
    val uptUserId: String,
    val active: Boolean
)
