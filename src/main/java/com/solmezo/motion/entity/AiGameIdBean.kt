/*
 * Holds an id paired with an instructions string, and the id can be reassigned after construction.
 */
package com.solmezo.motion.entity

data class AiGameIdBean(var id: String, val instructions: String)
