package com.solmezo.motion.entity

/**
 * A page of users: follows, fans, friends or search results. Java reads invite through
 * isInvite().
 */
data class MeSubscriptionEntity(
    val code: Int,
    val message: String,
    val data: ArrayList<DataBean>
) {
    /**
     * friendShip 1 means friends (a tap opens the chat). sex: 1 male, 0 female. type 2 shows the
     * follow mark.
     */
    data class DataBean(
        val id: String,
        val userId: String,
        val nickName: String,
        val headImgUrl: String?,
        val sex: Int,
        val type: Int,
        var friendShip: Int,
        @get:JvmName("isInvite") var invite: Boolean
    )
}
