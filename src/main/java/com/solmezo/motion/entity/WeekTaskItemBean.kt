/*
 * Holds one score with its date string and integer type code.
 */
package com.solmezo.motion.entity

data class WeekTaskItemBean(val score: Int, val date: String, val type: Int)
