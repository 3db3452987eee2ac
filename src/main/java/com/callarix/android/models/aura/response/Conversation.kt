/*
 * Parcels a single id string and rebuilds the object from that one read.
 */
package com.callarix.android.models.aura.response

import android.os.Parcel
import android.os.Parcelable

data class Conversation(
    var id: String = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Conversation> {
        override fun createFromParcel(parcel: Parcel): Conversation {
            return Conversation(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Conversation?> {
            return arrayOfNulls(size)
        }
    }

}
