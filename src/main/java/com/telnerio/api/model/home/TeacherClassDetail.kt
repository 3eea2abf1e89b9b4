/*
 * Carries a class id and full name between Android components as a Parcelable. CREATOR must read
 * the fields in the order writeToParcel writes them: id, then fullName.
 */
package com.telnerio.api.model.home

import android.os.Parcel
import android.os.Parcelable

data class TeacherClassDetail(
    val id: Int = 0,
    val fullName: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TeacherClassDetail> {
            override fun createFromParcel(parcel: Parcel) = TeacherClassDetail(
                parcel.readInt(),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<TeacherClassDetail?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeInt(id)
        dest.writeString(fullName)
    }
}
