/*
 * Flattens the channel payload into a Parcel and rebuilds it field by field in one fixed order:
 * content, correlator, optional custom data, dialog contexts, two flags, intent, version. Nested
 * models write into the same parcel, and their CREATORs read from its current position, so each
 * reader must consume exactly what its writer produced.
 */
package com.callarix.android.models.aura.response

import android.os.Parcel
import android.os.Parcelable

data class ChannelData(
    var content: Content,
    var correlator: String = "",
    var customData: CustomData?,
    var dialogContext: List<DialogContext> = listOf(),
    var fullScreen: Boolean = false,
    var hasMoreMessages: Boolean,
    var intent: Intent,
    var version: String = ""
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        content.writeToParcel(dest, flags)
        dest.writeString(correlator)
        // The local copy lets the compiler smart-cast the mutable property to non-null.
        val customData = customData
        // A 0/1 marker comes before the optional object, so the reader knows whether to call
        // CustomData.CREATOR.
        if (customData == null){
            dest.writeInt(0)
        } else{
            dest.writeInt(1)
            customData.writeToParcel(dest, flags)
        }
        // The list is size-prefixed. For example, two contexts write 2 and then both entries, and
        // on reading MutableList(2) calls the creator twice in sequence.
        dest.writeInt(dialogContext.size)
        dialogContext.forEach {
            it.writeToParcel(dest, flags)
        }
        // Booleans travel as ints and are read back with "!= 0".
        dest.writeInt(if (fullScreen) 1 else 0)
        dest.writeInt(if (hasMoreMessages) 1 else 0)
        intent.writeToParcel(dest, flags)
        dest.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelData> {
        override fun createFromParcel(parcel: Parcel): ChannelData {
            return ChannelData(
                Content.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else CustomData.CREATOR.createFromParcel(parcel),
                MutableList(parcel.readInt()) {
                    DialogContext.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                Intent.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChannelData?> {
            return arrayOfNulls(size)
        }
    }
}
