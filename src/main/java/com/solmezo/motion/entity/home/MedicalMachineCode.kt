/*
 * Value holding a code, image and display name, compared by value.
 */
package com.solmezo.motion.entity.home

data class MedicalMachineCode(
    val code: String,
    val img: String,
    val name: String
)
