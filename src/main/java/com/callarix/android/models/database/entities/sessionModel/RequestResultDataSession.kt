/*
 * Carries a session id, which Gson maps from sessionID into resultData, and a cToken, and parcels
 * both as two strings in a fixed order.
 */
package com.callarix.android.models.database.entities.sessionModel

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class RequestResultDataSession(
        @Expose
        @SerializedName("sessionID")
        var resultData: String?= null,
        @Expose
        @SerializedName("cToken")
        var cToken: String?= null
) :  Parcelable
{

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestResultDataSession> {
            override fun createFromParcel(parcel: Parcel) =
                    with(parcel) {
                        // Arguments are read by position, so the first string becomes resultData
                        // and the second becomes cToken, mirroring writeToParcel; swapping the
                        // order on either side would cross the two values.
                        RequestResultDataSession(
                                readString(),
                                readString()
                        )
                    }

            override fun newArray(size: Int) = arrayOfNulls<RequestResultDataSession>(size)
        }
    }
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Parcel strings may be null, so null fields survive the round trip without a presence
            // flag.
            writeString(resultData)
            writeString(cToken)
        }
    }
}
