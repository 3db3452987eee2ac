/*
 * Carries an access token, its lifetime and its type, read from JSON by Gson and passed through
 * Parcels. The write order of string, int, string is the order createFromParcel reads back, and
 * changing one without the other shifts every later value. TokenSSO writes and reads this same
 * layout inside its own Parcel.
 */
package com.callarix.android.models.database.entities.singleSignOn

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Token(
        @Expose
        @SerializedName("access_token")
        val access_token: String,
        @Expose
        @SerializedName("expires_in")
        val expires_in: Int,
        @Expose
        @SerializedName("token_type")
        val token_type: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(access_token)
        out.writeInt(expires_in)
        out.writeString(token_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Token> {
        /**
         * Reading moves the shared parcel position past these three values, so whatever follows in
         * the Parcel is read next.
         */
        override fun createFromParcel(parcel: Parcel): Token {
            return Token(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Token?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Token> = Creator()
    }
}
