/*
 * Describes a menu entry that can be passed between Android components as a Parcel. Equality and
 * hashing look only at code, so two entries with the same code but different id, name, value or
 * type count as duplicates in sets and maps. The nested Param is flattened into the same Parcel
 * between name and value.
 */
package com.solmezo.motion.entity

import android.os.Parcel
import android.os.Parcelable

data class MenuBean(
    val code: String,
    val id: Int,
    val name: String,
    val param: Param,
    val value: String?,
    var type: Int = 0

) : Parcelable {
    // Two menu entries are equal when they share the same code
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (javaClass != other?.javaClass) false
        else {
            other as MenuBean;
            this.code == (other?.code)
        }
    }

    override fun hashCode(): Int {
        // Hashing only code keeps this consistent with equals, so equal entries land in the same
        // hash bucket.
        return this.code.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The read order in createFromParcel must mirror this write order exactly, or every field
     * after the mismatch is read wrong.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeInt(id)
        out.writeString(name)
        param.writeToParcel(out, flags)
        out.writeString(value)
        out.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<MenuBean> {


        override fun createFromParcel(parcel: Parcel): MenuBean {
            return MenuBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                Param.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MenuBean?> {
            return arrayOfNulls(size)
        }
    }
}
