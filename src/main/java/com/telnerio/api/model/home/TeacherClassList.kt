/*
 * Parcels an optional list of TeacherClassDetail as a presence flag, then a count, then each entry
 * in order. CREATOR reads the same sequence back through TeacherClassDetail's own CREATOR.
 */
package com.telnerio.api.model.home

import android.os.Parcel
import android.os.Parcelable

data class TeacherClassList(
    val classes: List<TeacherClassDetail>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TeacherClassList> {
            override fun createFromParcel(parcel: Parcel) = TeacherClassList(
                if (parcel.readInt() == 0) null
                else MutableList(parcel.readInt()) {
                    TeacherClassDetail.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<TeacherClassList?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        if (classes == null) {
            dest.writeInt(0)
        } else {
            // The flag keeps a null list apart from an empty one, which writes 1 then 0.
            dest.writeInt(1).also {
                dest.writeInt(classes.size)
                classes.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }
}
