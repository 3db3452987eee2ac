/*
 * Parcels an id and a name as two strings, and createFromParcel reads them back in that same
 * order.
 */
package com.callarix.android.models.aura.response

import android.os.Parcel
import android.os.Parcelable

data class From(
    var id: String = "",
    var name: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<From> {
        override fun createFromParcel(source: Parcel): From {
            return From(
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<From?> {
            return arrayOfNulls(size)
        }

    }
}
