/*
 * Parcels an entity record of four strings and a nullable Int score. The score is written as a
 * presence flag followed by the value, so a null score survives the trip.
 */
package com.callarix.android.models.aura.response

import android.os.Parcel
import android.os.Parcelable

data class EntityX(
    var canon: String = "",
    var entity: String = "",
    var label: String = "",
    var score: Int?,
    var type: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(canon)
        writeString(entity)
        writeString(label)

        // Presence flag before the optional score
        if (score == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The !! is needed because score is a mutable property, which the compiler will not
            // smart-cast after the null check.
            writeInt(score!!)
        }
        writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<EntityX> {
        override fun createFromParcel(source: Parcel): EntityX {
            return EntityX(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                },
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EntityX?> {
            return arrayOfNulls(size)
        }

    }
}
