package com.solmezo.motion.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * What a friend is invited to. courseType 1 is a private course; 3 and 4 are train-together rooms,
 * where roomId is the room put on the mirror.
 */
data class InviteFriendParam(
    val courseType: Int,
    val courseId: String,
    val roomId: String
) : Parcelable {

    /**
     * The request parameters inviting the user userId.
     */
    fun getInviteParam(userId: String): HashMap<String, Any> = hashMapOf(
        "courseType" to courseType,
        "courseId" to courseId,
        "roomId" to roomId,
        "userId" to userId
    )

    /**
     * Order courseType, courseId, roomId must match createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(courseType)
        writeString(courseId)
        writeString(roomId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InviteFriendParam> {
            override fun createFromParcel(parcel: Parcel): InviteFriendParam = with(parcel) {
                InviteFriendParam(readInt(), readString()!!, readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<InviteFriendParam>(size)
        }
    }
}
