/*
 * Holds one user search hit, reported as view type 1; isFollowed and showDivider stay mutable.
 */
package com.solmezo.motion.entity.searchResult

data class SearchUserBean(
    val headImgUrl: String,
    var isFollowed: Int,
    val nickName: String,
    val sex: Int,
    val type: Int,
    val userId: Long,
    val vip: Int,
    var showDivider: Boolean
): SearchResultItemType {
    override fun getItemViewType() = 1
}
