/*
 * Holds three nullable strings that Gson maps to the JSON keys id360, name and status, and that
 * Android can pass between components as a Parcel. writeToParcel writes the fields in constructor
 * order and Creator reads them back in that same order, so the two must change together.
 */
package com.callarix.android.models.database.entities.initDataModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Partner(
    @SerializedName("id360")
    @Expose
    val id360: String? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("status")
    @Expose
    val status: String? = null,
) : Parcelable {

    /**
     * Null values survive the round trip, because writeString records a null and readString
     * returns it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id360)
        parcel.writeString(name)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Partner> {
        override fun createFromParcel(parcel: Parcel): Partner {
            return Partner(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Partner?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Partner> = Creator()
    }

}
