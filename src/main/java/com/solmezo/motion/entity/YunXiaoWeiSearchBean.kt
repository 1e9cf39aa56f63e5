/*
 * Holds one search result of four strings and makes it Parcelable; writeToParcel and CREATOR must
 * keep the same field order, or values land in the wrong fields.
 */
package com.solmezo.motion.entity

import android.os.Parcel
import android.os.Parcelable

data class YunXiaoWeiSearchBean(
    val id: String,
    val name: String,
    val singer: String,
    val album: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(name)
        writeString(singer)
        writeString(album)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<YunXiaoWeiSearchBean>{
            override fun createFromParcel(parcel: Parcel): YunXiaoWeiSearchBean =
                with(parcel){
                    // Non-null assertions throw if any field was written as null.
                    YunXiaoWeiSearchBean(readString()!!, readString()!!, readString()!!, readString()!!)
                }

            override fun newArray(size: Int) = arrayOfNulls<YunXiaoWeiSearchBean>(size)
        }
    }

}
