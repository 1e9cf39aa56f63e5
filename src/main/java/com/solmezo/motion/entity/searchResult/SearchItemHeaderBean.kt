/*
 * Titles a section of search results, reported as view type 0.
 */
package com.solmezo.motion.entity.searchResult

data class SearchItemHeaderBean(
    val title: String,
    val type: Int
): SearchResultItemType {
    override fun getItemViewType() = 0
}
