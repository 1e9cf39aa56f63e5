package com.solmezo.motion.entity

/**
 * One user of a group class on the control screen; isSelect marks a focus user.
 */
class ControlGroupUserEntity(var isSelect: Boolean) {
    var userID: String = ""
    var userName: String = ""
    var userImage: String = ""
}
