/*
 * Groups token, key, bucket, endpoint and path fields into one value.
 */
package com.solmezo.motion.entity

data class OssTokenBean(
    val id: String,
    val key: String,
    val token: String,
    val path: String,
    val bucketName: String,
    val endPoint: String,
    val expaire: String,
)
