/*
 * Parcels an Info that has no fields by writing a single int, which the reader then consumes.
 */
package com.callarix.android.models.aura.response

import android.os.Parcel
import android.os.Parcelable

class Info : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<Info>{
        override fun createFromParcel(source: Parcel): Info {
            // The value is discarded, and reading it only moves past the int that writeToParcel
            // wrote.
            source.readInt()
            return Info()
        }

        override fun newArray(size: Int): Array<Info?> {
            return arrayOfNulls(size)
        }
    }
}
