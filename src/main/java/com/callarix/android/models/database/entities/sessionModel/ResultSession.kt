/*
 * Represents a Session API response and parcels it as the request type string, a flagged nested
 * RequestResultSession and a flagged nullable code. The init block gives every newly built
 * instance a default RequestResultSession, even one read from a parcel with a zero flag.
 * setResultCode can therefore write through it, unless the property is later set to null.
 * errorResponse and playerRequest are declared in the class body, so they are not parceled and not
 * part of equals, hashCode or copy.
 */
package com.callarix.android.models.database.entities.sessionModel

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.callarix.android.models.domain.ErrorResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import app.player.navigation.PlayerRequest

/**
 * Class ResultSession
 * used to map the response from the Session API
 *
 */

@SuppressLint("ParcelCreator")
data class ResultSession(
        @Expose
        @SerializedName("typeRequestSession")
        var typeRequestSession: String? = null,

        @Expose
        @SerializedName("requestResultSession")
        var requestResultSession: RequestResultSession? = null,

        @Expose
        @SerializedName("code")
        var code: Int? = null

) : Parcelable {

    init {
        // Falls back to an empty result when none is given
        if (requestResultSession == null) {
            requestResultSession = RequestResultSession()
        }
    }

    var errorResponse: ErrorResponse? = null

    var playerRequest: PlayerRequest? = null

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResultSession> {

            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // A code written as flag 1 then 5 reads back as 5, and a lone 0 yields null.
                ResultSession(readString(),
                        if (readInt() == 0) null else RequestResultSession.CREATOR.createFromParcel(parcel),
                        if (readInt() != 0) readInt() else null)
            }

            override fun newArray(size: Int) = arrayOfNulls<ResultSession>(size)
        }
    }

    /**
     * This is a safe call, so the code is dropped without notice if requestResultSession was set
     * to null after construction.
     */
    fun setResultCode(resultCode: Int) {
        requestResultSession?.resultCode = resultCode
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(typeRequestSession)
            if (requestResultSession == null) {
                writeInt(0)
            } else {
                writeInt(1)
                requestResultSession?.writeToParcel(this, flags)
            }
            if (code == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(code!!)
            }
        }
    }

    override fun describeContents() = 0
}
