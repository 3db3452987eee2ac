/*
 * Writes a status (code, an optional info and a message) to a Parcel by hand, and the Creator
 * reads the fields back in the order writeToParcel writes them.
 */
package com.callarix.android.models.aura.response

import android.os.Parcel
import android.os.Parcelable

data class Status(
    var code: String = "",
    var info: Info?,
    var message: String = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // Copying the property into a local lets the null check smart-cast, because a var property
        // could change between the check and its use.
        val info = this.info
        // An int flag comes before info: 0 means null and nothing more is written, and 1 means an
        // info record follows; createFromParcel checks this flag before reading message.
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Status> {
        override fun createFromParcel(parcel: Parcel): Status {
            return Status(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Info.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Status?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Status> = Creator()
    }
}
