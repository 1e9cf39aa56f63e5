/*
 * Holds one drug and makes it Parcelable; isSelected lives outside the constructor, so it is not
 * part of equals or the parcel and resets to false after unparceling.
 */
package com.solmezo.motion.entity.blood

import android.os.Parcel
import android.os.Parcelable

data class DrugBean(
    val drugId: Int,
    val drugName: String,
    val usedType: Int) : Parcelable{

    var isSelected = false

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(drugId)
        writeString(drugName)
        writeInt(usedType)
    }


    override fun describeContents() = 0

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<DrugBean>{
            override fun createFromParcel(parcel: Parcel): DrugBean = with(parcel){
                // Reads in write order: int, string, int.
                DrugBean(readInt(), readString()!!, readInt())
            }

            override fun newArray(size: Int) = arrayOfNulls<DrugBean>(size)

        }
    }

}
