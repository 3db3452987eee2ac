/*
 * Carries a detail id and URL with a token name and a signature flag as a Parcelable, writing and
 * reading the fields in declaration order.
 */
package com.callarix.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class IdUrlDetail(val detailId: Int,
                       val detailUrl: String,
                       val tokenName: String,
                       val isSignatureRequired: Boolean) : Parcelable {

    /**
     * Fills tokenName with "accessToken".
     */
    constructor(detailId: Int, detailUrl: String, isSignatureRequired: Boolean):
            this(detailId, detailUrl, "accessToken", isSignatureRequired)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(detailId)
        parcel.writeString(detailUrl)
        parcel.writeString(tokenName)
        // The flag is stored as 1 or 0, and the Creator reads any nonzero value back as true.
        parcel.writeInt(if (isSignatureRequired)1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<IdUrlDetail> {
        /**
         * The !! relies on both strings having been written non-null, which the non-null
         * properties ensure.
         */
        override fun createFromParcel(parcel: Parcel) = IdUrlDetail(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<IdUrlDetail>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdUrlDetail> = Creator()
    }
}
