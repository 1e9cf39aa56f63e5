/*
 * Carries one member card's status, expiry date and holder identity as read-only values.
 */
package com.solmezo.motion.entity

data class VipCardMsgBean(
    val status: Int,
    val expireDate: String,
    val name: String,
    val userId: String,
    val headImageUrl: String
)
