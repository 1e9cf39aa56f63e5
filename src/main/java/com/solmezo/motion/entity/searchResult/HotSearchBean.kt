/*
 * Holds one hot-search entry: code, name and type, with untyped enName, img and pid.
 */
package com.solmezo.motion.entity.searchResult

data class HotSearchBean(
    val code: String,
    val enName: Any,
    val id: Int,
    val img: Any,
    val name: String,
    val pid: Any,
    val type: String,
)
