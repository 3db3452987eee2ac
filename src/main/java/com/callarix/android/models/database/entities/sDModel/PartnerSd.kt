/*
 * Holds the partner list that Gson reads from the "partner" JSON key, and parcels it by hand.
 * writeToParcel writes a count and then each PartnerInfoSd's two strings inline, and
 * createFromParcel reads them back in that same order.
 */
package com.callarix.android.models.database.entities.sDModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents the list of partners from SD object.
 */
data class PartnerSd(
        @Expose
        @SerializedName("partner")
        val partners: List<PartnerInfoSd>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each partner written in place
        parcel.writeInt(partners.size)
        for (partner in partners) {
            partner.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PartnerSd> {
        override fun createFromParcel(parcel: Parcel): PartnerSd {
            val size = parcel.readInt()
            // An empty list writes a count of 0, so no partner is read and an empty list comes
            // back; a count of 2 reads four strings.
            val list = ArrayList<PartnerInfoSd>(size)
            for (i in 0 until size) {
                list.add(PartnerInfoSd.CREATOR.createFromParcel(parcel))
            }
            return PartnerSd(list)
        }

        override fun newArray(size: Int): Array<PartnerSd?> {
            return arrayOfNulls(size)
        }
    }
}
