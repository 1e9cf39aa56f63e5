/*
 * Wraps a code and message around a single VipCardMsgBean payload.
 */
package com.solmezo.motion.entity

data class VipCardMsgEntity(
    val code: Int,
    val message: String,
    val data: VipCardMsgBean
)
