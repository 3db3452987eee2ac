/*
 * Parcels a text with an optional ValueX. The text is written first, then an int flag (0 absent, 1
 * present), then the ValueX fields inline when it is present, and the reader checks the flag
 * before decoding.
 */
package com.callarix.android.models.aura.response

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class DialogContext(
    var text: String = "",
    var value: ValueX?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(text)
        // Presence flag before the optional value
        val value = this@DialogContext.value
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            value.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DialogContext> {
        override fun createFromParcel(source: Parcel): DialogContext {
            return DialogContext(
                source.readString()!!,

                if (source.readInt() == 0) {
                    null
                } else {
                    // Uses ValueX's own creator, which reads the fields that value.writeToParcel
                    // wrote with no type header.
                    parcelableCreator<ValueX>().createFromParcel(source)
                }

            )
        }

        override fun newArray(size: Int): Array<DialogContext?> {
            return arrayOfNulls(size)
        }
    }
}
