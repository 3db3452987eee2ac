/*
 * Holds an access token response whose fields Gson maps from snake_case JSON keys, and flattens it
 * into an Android Parcel so it can pass between components. The Parcel stores no field names, so
 * writeToParcel and Creator.createFromParcel must handle the five fields in the same order and
 * with the same types.
 */
package com.callarix.android.models.database.entities.singleSignOn

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so the class can be built with no arguments, giving empty strings and
 * an expiry of 0.
 */
data class AccessTokenBy4P(
        @Expose
        @SerializedName("access_token")
        var access_token: String = "",
        @Expose
        @SerializedName("token_type")
        var token_type: String = "",
        @Expose
        @SerializedName("expires_in")
        var expires_in: Int = 0,
        @Expose
        @SerializedName("scope")
        var scope: String = "",
        @Expose
        @SerializedName("identity_provider")
        var identity_provider: String = "",
        ) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(access_token)
        out.writeString(token_type)
        out.writeInt(expires_in)
        out.writeString(scope)
        out.writeString(identity_provider)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AccessTokenBy4P> {
        /**
         * Each !! throws if a string slot holds null; writeToParcel cannot write a null here
         * because every field is a non-null String.
         */
        override fun createFromParcel(parcel: Parcel): AccessTokenBy4P {
            return AccessTokenBy4P(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AccessTokenBy4P?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccessTokenBy4P> = Creator()
    }
}
