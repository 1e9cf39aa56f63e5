package com.solmezo.motion.entity.electronicWardrobe

/**
 * 电子衣橱任务
 */
data class WardrobeTaskBean(
    val fakeId:String,
)
