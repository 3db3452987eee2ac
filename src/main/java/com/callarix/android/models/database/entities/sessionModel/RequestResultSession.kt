/*
 * Wraps a result code, a text and an optional nested RequestResultDataSession. It parcels them as
 * the code, the text, a presence flag and, when present, the nested object's own two strings.
 */
package com.callarix.android.models.database.entities.sessionModel

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class RequestResultSession(
        @Expose
        @SerializedName("resultCode")
        var resultCode: Int = 0,
        @Expose
        @SerializedName("resultText")
        var resultText: String?= null,

        @Expose
        @SerializedName("resultData")
        var resultData: RequestResultDataSession? = null) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RequestResultSession> = object : Parcelable.Creator<RequestResultSession> {
            override fun createFromParcel(parcel: Parcel): RequestResultSession {
                return with(parcel) {
                    // The code and text are read before the flag because writeToParcel writes them
                    // in that order. A zero flag yields a null resultData, and nothing further is
                    // read.
                    RequestResultSession(readInt(),readString(),
                            if (readInt() == 0) null else RequestResultDataSession.CREATOR.createFromParcel(parcel))
                }
            }

            override fun newArray(size: Int): Array<RequestResultSession?> {
                return arrayOfNulls(size)
            }

        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(resultCode)
            writeString(resultText)
            if (resultData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested object writes into this same parcel, so its strings sit right after
                // the flag, where the creator's nested read expects them.
                resultData?.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents() = 0
}
