/*
 * Immutable value holding a tag's code, image string and display name.
 */
package com.solmezo.motion.entity.home

data class  MedicalTag (
    val code: String,
    val img: String,
    val name: String
)
