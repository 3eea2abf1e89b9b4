/*
 * Holds one answer's display fields and lets them travel in an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order and with the same types,
 * since a Parcel carries no names.
 */
package com.telnerio.api.model.homeworkhelp

import android.os.Parcel
import android.os.Parcelable

data class DataHWAnswerCard(
    val id: Int = 0,
    val userId: Int = 0,
    val userName :String = "",
    val text: String = "",
    val hasThanked:Boolean = false,
    val thanksCount: Int = 0,
    val updatedAt: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(userId)
        parcel.writeString(userName)
        parcel.writeString(text)
        // Parcel has no boolean write here, so hasThanked is stored as 1 or 0, and
        // createFromParcel reads any nonzero value back as true.
        parcel.writeInt(if (hasThanked) 1 else 0)
        parcel.writeInt(thanksCount)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataHWAnswerCard> {
        override fun createFromParcel(parcel: Parcel): DataHWAnswerCard {
            // Arguments are positional in write order: id, userId, userName, text, hasThanked,
            // thanksCount, updatedAt. The !! throws if a string slot reads as null.
            return DataHWAnswerCard(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size with every slot null, ready to be filled from a
         * Parcel.
         */
        override fun newArray(size: Int): Array<DataHWAnswerCard?> {
            return arrayOfNulls(size)
        }
    }


}
