/*
 * Holds a friendId and userName, and mac falls back to an empty string when it is omitted.
 */
package com.solmezo.motion.entity

data class CallUserInfoInfo(val friendId: String,val userName: String,val mac: String="")
