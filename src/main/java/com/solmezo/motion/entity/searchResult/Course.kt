/*
 * Describes a course search result with image, tags, difficulty codes and duration.
 */
package com.solmezo.motion.entity.searchResult

import java.util.ArrayList

data class Course(
    val bigImage: String,
    val difficultyCodes: List<String>,
    val duration: Long,
    val id: String,
    val tagIds: ArrayList<Int>,
    val tags: ArrayList<String>?,
    val title: String,
    val type: Int,
    val url: Any,
    var showDivider: Boolean
) : SearchResultItemType {
    /**
     * Every Course reports view type 2, and showDivider can be toggled after creation.
     */
    override fun getItemViewType(): Int {
        return 2
    }
}
