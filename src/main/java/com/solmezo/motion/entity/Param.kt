/*
 * Wraps an optional list of background strings so it can travel inside a Parcel. A null list is
 * written as null, and createStringArrayList reads it back as null.
 */
package com.solmezo.motion.entity

import android.os.Parcel
import android.os.Parcelable

data class Param(
    val background: List<String>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(background)
    }

    companion object CREATOR : Parcelable.Creator<Param> {
        override fun createFromParcel(parcel: Parcel): Param {
            // Reads the list written by writeStringList.
            return Param(parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<Param?> {
            return arrayOfNulls(size)
        }
    }
}
