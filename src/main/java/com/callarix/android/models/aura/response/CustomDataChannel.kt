/*
 * Uses the same parcel layout as CustomData, but the list holds AuraChannelModel entries of one
 * string each. It is a plain class, not a data class, so it has no generated equals, copy or
 * toString.
 */
package com.callarix.android.models.aura.response

import android.os.Parcel
import android.os.Parcelable

class CustomDataChannel (
    var action: String = "",
    var `data`: List<AuraChannelModel>,
    var data_additional: DataAdditional,
    var status: Status,
    var type: String = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        // For example, three channels write 3 followed by three strings, and the reader then
        // builds a list of three.
        parcel.writeInt(data.size)
        data.forEach{
            it.writeToParcel(parcel,flags)
        }
        data_additional.writeToParcel(parcel, flags)
        status.writeToParcel(parcel, flags)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomDataChannel> {
        override fun createFromParcel(parcel: Parcel): CustomDataChannel {
            // Reads action, list, DataAdditional, Status and type in the writer's order. The two
            // String reads rely on non-null values, which the non-null fields guarantee.
            return CustomDataChannel(
                parcel.readString()!!,
                MutableList(parcel.readInt()) {
                    AuraChannelModel.CREATOR.createFromParcel(parcel)
                },
                DataAdditional.CREATOR.createFromParcel(parcel),
                Status.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CustomDataChannel?> {
            return arrayOfNulls(size)
        }
    }
}
