/*
 * Machine entry in a recommended course, holding code, image and name.
 */
package com.solmezo.motion.entity.home

data class HomeRecommendMachineCodeBean(
    val code: String,
    val img: String,
    val name: String
)
