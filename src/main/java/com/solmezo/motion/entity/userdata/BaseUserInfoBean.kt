package com.solmezo.motion.entity.userdata

/**
 * @param nickName 昵称
 * @param headImgUrl 头像地址
 */
data class BaseUserInfoBean(
    val headImgUrl: String?,
    val nickName: String?
)
