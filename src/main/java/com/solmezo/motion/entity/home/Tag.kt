/*
 * Holds a tag's code and name, with an image field that accepts a value of any type.
 */
package com.solmezo.motion.entity.home

data class Tag(
    val code: String,
    val img: Any,
    val name: String
)
