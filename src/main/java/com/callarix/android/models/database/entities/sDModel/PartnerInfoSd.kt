/*
 * Holds one id/value pair that Gson maps from JSON and that Android passes between components as a
 * Parcelable; writeToParcel and createFromParcel must keep the same field order.
 */
package com.callarix.android.models.database.entities.sDModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents the Partner Information from SD object.
 */
data class PartnerInfoSd (
    @Expose
    @SerializedName("id")
    val id: String?,
    @Expose
    @SerializedName("value")
    val value: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<PartnerInfoSd> {
        override fun createFromParcel(parcel: Parcel): PartnerInfoSd {
            // Reads id first and then value, the same order writeToParcel writes them; either
            // string may come back null, which the nullable fields accept.
            return PartnerInfoSd(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PartnerInfoSd?> {
            return arrayOfNulls(size)
        }
    }
}
