/*
 * Holds an error result that Gson fills from the resultCode and errorCode JSON fields, and passes
 * it between Android components as a Parcelable. Each nullable code is written as a presence flag
 * and then its value, and the Creator reads them back in the same order.
 */
package com.callarix.android.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ErrorResponse(
    @SerializedName("resultCode")
    var resultCode: Int? = null,
    @SerializedName("errorCode")
    var errorCode: Int? = null,
    var errorMessage: String? = null
) : Parcelable {

    /**
     * Prefers resultCode and falls back to errorCode: with resultCode null and errorCode 404 it
     * yields 404, and it yields null only when both are null.
     */
    val code: Int?
        get() = resultCode ?: errorCode

    /**
     * Neither errorId nor emptyBody is written to the parcel, so a rebuilt copy has null and false
     * here.
     */
    var errorId: String? = null
    var emptyBody = false

    /**
     * Sets the message on this instance and returns it, so the call can be chained.
     */
    fun defaultMessage(): ErrorResponse {
        this.errorMessage = "Unknown error"
        return this
    }

    class Creator : Parcelable.Creator<ErrorResponse> {
        /**
         * The reads mirror writeToParcel: a flag of 0 gives null, otherwise the next int is the
         * value.
         */
        override fun createFromParcel(parcel: Parcel): ErrorResponse =
            ErrorResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<ErrorResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorResponse> = Creator()

        fun defaultMessageWithCode(): ErrorResponse {
            val error = ErrorResponse()
            error.errorMessage = "Unknown error"
            error.errorCode = 700
            return error
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (resultCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(resultCode!!)
        }
        if (errorCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(errorCode!!)
        }
        dest.writeString(errorMessage)
    }
}
