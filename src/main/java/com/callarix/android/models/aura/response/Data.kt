/*
 * Carries a response payload through Android Parcels. writeToParcel flattens the fields in a fixed
 * order, and CREATOR.createFromParcel rebuilds a Data by reading them back in that same order.
 */
package com.callarix.android.models.aura.response

import android.os.Parcel
import android.os.Parcelable
import com.callarix.android.models.database.entities.catalogModel.Self

data class Data(
    var self: Self? = null,
    var count: Int = 0,
    var rawZip: String? = null,

    var contentID: String? = null,
    var serviceID: String? = null,
    var deviceID: String? = null,

    var forTrailer: Int = -1

) : Parcelable {
    /**
     * Builds an instance that holds only rawZip, with every other field at its primary default,
     * including forTrailer at -1.
     */
    constructor(
        rawZip: String
    ) : this(null, 0, rawZip, null,null, null,-1)

    /**
     * This field order is the wire format, so a new or moved field must change createFromParcel
     * too, or later reads shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(self, flags)
        writeInt(count)
        writeString(rawZip)

        writeString(contentID)
        writeString(serviceID)
        writeString(deviceID)

        writeInt(forTrailer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(source: Parcel): Data {
            // self may come back null, and Data's class loader resolves its class.
            return Data(
                source.readParcelable(Data::class.java.classLoader),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt()

            )

        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
