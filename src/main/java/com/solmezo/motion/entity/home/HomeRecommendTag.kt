/*
 * Tag entry in a recommended course, holding code, image and name.
 */
package com.solmezo.motion.entity.home

data class HomeRecommendTag(
    val code: String,
    val img: String,
    val name: String
)
