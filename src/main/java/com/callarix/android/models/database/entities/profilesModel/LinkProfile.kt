/*
 * Pairs two strings, href and rel, which Gson maps from JSON keys of the same names and Android
 * passes as a Parcel written and read in href-then-rel order.
 */
package com.callarix.android.models.database.entities.profilesModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LinkProfile(
    @SerializedName("href")
    @Expose
    var href: String = "",

    @SerializedName("rel")
    @Expose
    var rel: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(href)
        parcel.writeString(rel)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LinkProfile> {
        /**
         * Both reads use !!, so the parcel must hold non-null strings at these positions or a
         * NullPointerException is thrown.
         */
        override fun createFromParcel(parcel: Parcel): LinkProfile {
            return LinkProfile(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LinkProfile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkProfile> = Creator()
    }

}
