/*
 * Holds four strings, rel, href, type and sizes, which Gson maps from JSON keys of the same names
 * and Android passes as a Parcel. Here rel comes before href, the reverse of LinkProfile.
 * writeToParcel and Creator both follow this class's own order, so parcels of the two classes are
 * not interchangeable.
 */
package com.callarix.android.models.database.entities.profilesModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LinkProfileAvatar(
    @SerializedName("rel")
    @Expose
    var rel: String = "",

    @SerializedName("href")
    @Expose
    var href: String = "",

    @SerializedName("type")
    @Expose
    var type: String = "",

    @SerializedName("sizes")
    @Expose
    var sizes: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rel)
        parcel.writeString(href)
        parcel.writeString(type)
        parcel.writeString(sizes)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LinkProfileAvatar> {
        override fun createFromParcel(parcel: Parcel): LinkProfileAvatar {
            // Each !! requires a non-null string at that position, and a null throws
            // NullPointerException.
            return LinkProfileAvatar(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LinkProfileAvatar?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkProfileAvatar> = Creator()
    }
}
