package com.solmezo.motion.entity

/**
 * One shared video's details.
 */
data class VideoShareDetailResultBean(
    val code: Int,
    val message: String,
    val data: VideoShareDetailBean
)
