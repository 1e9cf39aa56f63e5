/*
 * Immutable music entry pairing a string code with a name.
 */
package com.solmezo.motion.entity.yunxiaowei

data class HotMusicBean (
    val code:String,
    val name: String
)
