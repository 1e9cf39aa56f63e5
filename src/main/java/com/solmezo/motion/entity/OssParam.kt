/*
 * Pairs a file type with a business type defaulting to videoShare.
 */
package com.solmezo.motion.entity

data class OssParam(
    val fileType: String,
    val businessType: String = "videoShare"
)
