/*
 * Value holding a machine's code, image and display name, compared by value.
 */
package com.solmezo.motion.entity.home

data class MachineCode(
    val code: String,
    val img: String,
    val name: String
)
