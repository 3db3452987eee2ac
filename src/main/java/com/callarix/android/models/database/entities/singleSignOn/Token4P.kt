/*
 * Mirrors Token field for field, with the same three JSON keys and the same Parcel layout of
 * string, int, string, in the order createFromParcel reads them. TokenSSO writes it directly after
 * a Token in one Parcel, so its reads start exactly where Token's reads end.
 */
package com.callarix.android.models.database.entities.singleSignOn

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Token4P(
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

    class Creator : Parcelable.Creator<Token4P> {
        override fun createFromParcel(parcel: Parcel): Token4P {
            // A null string slot makes the !! throw rather than produce an empty token.
            return Token4P(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Token4P?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Token4P> = Creator()
    }
}
