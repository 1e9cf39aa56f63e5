/*
 * Describes a post in search results, with photo source list and text.
 */
package com.solmezo.motion.entity.searchResult

data class DynamicDetail(
    val contentPhotoSrclist: String,
    val contentText: String,
    val id: Int,
    var showDivider: Boolean = false
): SearchResultItemType {
    /**
     * Every post reports view type 4, distinct from a Course's 2.
     */
    override fun getItemViewType(): Int {
        return 4
    }
}
