/*
 * Holds one friend row for a load-more list and turns its string flags into drawable icons and a
 * Boolean; only videoSwitch can change after construction.
 */
package com.solmezo.motion.entity.videoCall

import app.ui.loadmore.event.LoadMoreEvents
import com.solmezo.motion.R

data class VideoCallFriendBean(
    val friendId: String,
    val headUrl: String,
    val nickName: String,
    val vip: String,
    val sex: String,
    val remarksName: String,
    val equipment: String,
    var videoSwitch: String,
) : LoadMoreEvents {

    fun parseConnectIcon(): Int {
        return if (equipment == "true") {
            R.drawable.ic_connected_phone
        } else {
            R.drawable.ic_unconnected_phone
        }
    }

    fun parseSexIcon(): Int {
        // Only "1" selects the male icon; any other value, even empty, shows the female icon.
        return if (sex == "1") {
            R.drawable.ic_male
        } else {
            R.drawable.ic_female
        }
    }

    fun parseVideoSwitch(): Boolean {

        return this.videoSwitch == "1"
    }

    /**
     * Friend rows use view type 0, while VideoCallHeadBean uses 1.
     */
    override fun getItemViewType() = 0
}
