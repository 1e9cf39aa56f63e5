package com.solmezo.motion.entity.home

/**
 * A tab of the recommend and medical pages; code "" is the all-courses tab.
 */
data class HomeRecommendTabBean(
    val code: String,
    val name: String
)
