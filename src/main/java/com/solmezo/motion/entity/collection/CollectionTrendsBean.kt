/*
 * Models a paged response of collected posts: code and message wrap a Data page, and that page's
 * data list holds the DataX entries.
 */
package com.solmezo.motion.entity.collection

data class CollectionTrendsBean(
    val code: Int,
    val data: Data,
    val message: String
) {
    data class Data(
        val currentIndex: Int,
        val `data`: List<DataX>,
        val pageSize: Int,
        val total: Int
    )

    data class DataX(
        val agreeAmount: Int,
        val contentPhotoSrclist: String?=null,
        val contentVideoSrclist: String?=null,
        val contentText: String?=null,
        val createTime: String,
        var friendShip: Int,
        val headImgUrl: String,
        val id: String,
        val iz_collect: Int,
        val memberType: Int,
        val nickName: String,
        val replyAmount: Int,
        val status: Int,
        val topStatus: Int,
        val userId: String
    )
}
