/*
 * Parcels a scored entity as one double followed by three strings, and reads them back in the same
 * order.
 */
package com.callarix.android.models.aura.response

import android.os.Parcel
import android.os.Parcelable

data class Entity(
    var score: Double = 0.0,
    var type: String = "",
    var value: String = "",
    var value_norm: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeDouble(score)
        writeString(type)
        writeString(value)
        writeString(value_norm)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<Entity> {
        override fun createFromParcel(source: Parcel): Entity {
            return Entity(
                source.readDouble(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Entity?> {
            return arrayOfNulls(size)
        }

    }
}
