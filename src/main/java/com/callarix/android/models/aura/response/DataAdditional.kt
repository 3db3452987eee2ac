/*
 * Sends one nullable raw string through a Parcel. writeToParcel writes it and CREATOR reads it
 * back, so a null string stays null.
 */
package com.callarix.android.models.aura.response

import android.os.Parcel
import android.os.Parcelable

class DataAdditional(
    var rawString: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(rawString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataAdditional> {
        override fun createFromParcel(source: Parcel): DataAdditional {
            // A single readString matches the single writeString above.
            return DataAdditional(
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<DataAdditional?> {
            return arrayOfNulls(size)
        }
    }
}
