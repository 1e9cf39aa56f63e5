/*
 * Holds one measurement: blood flow, oxygen, sugar, pulse, time and type.
 */
package com.solmezo.motion.entity.blood

data class BodyResult(
    val bloodFlow: Double,
    val bloodOxygen: Double,
    val bloodSugar: Double,
    val id: Int,
    val measureTime: Long,
    val pulse: Double,
    val type: Int)
