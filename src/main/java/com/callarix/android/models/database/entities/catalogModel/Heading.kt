/*
 * Holds three optional text fields of a catalog heading, filled from JSON by Gson through the
 * serialized names, and flattens them into an Android Parcel and rebuilds them from one.
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.callarix.android.models.database.entities.catalogModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Heading(
        @Expose @SerializedName("caption") var caption: String? = null,
        @Expose @SerializedName("shortCaption") var shortCaption: String? = null,
        @Expose @SerializedName("reason") var reason: String? = null
) : Parcelable {

    /**
     * Writes caption, shortCaption, then reason; createFromParcel reads them back by position, so
     * reordering one side without the other swaps the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caption)
        parcel.writeString(shortCaption)
        parcel.writeString(reason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Heading> = object : Parcelable.Creator<Heading> {
            override fun createFromParcel(parcel: Parcel): Heading {
                return Heading(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Heading?> {
                return arrayOfNulls(size)
            }
        }
    }

}
