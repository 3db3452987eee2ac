/*
 * TokenBy4P holds a token response whose fields Gson fills from the snake_case JSON keys in each
 * SerializedName, and it can travel between Android components as a Parcelable. writeToParcel
 * writes the eight fields in a fixed order, and the Parcel constructor reads them back in that
 * same order. CREATOR hands each parcel to that constructor. Fields left out of the JSON keep
 * their defaults: an empty string, or 0 for expires_in.
 */
package com.callarix.android.models.database.entities.singleSignOn

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TokenBy4P(
    @Expose
    @SerializedName("access_token") var access_token: String = "",
    @Expose
    @SerializedName("token_type") var token_type: String = "",
    @Expose
    @SerializedName("expires_in") var expires_in: Int = 0,
    @Expose
    @SerializedName("scope") var scope: String = "",
    @Expose
    @SerializedName("authorization_id") var authorization_id: String = "",
    @Expose
    @SerializedName("purpose") var purpose: String = "",
    @Expose
    @SerializedName("id_token") var id_token: String = "",
    @Expose
    @SerializedName("idp") var idp: String = "",
) : Parcelable {
    /**
     * Each read must match the write at the same position; the !! makes a null string read from
     * the parcel throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(access_token)
        parcel.writeString(token_type)
        // expires_in is the only int and sits between token_type and scope, so moving it here or
        // in the constructor would shift every later field.
        parcel.writeInt(expires_in)
        parcel.writeString(scope)
        parcel.writeString(authorization_id)
        parcel.writeString(purpose)
        parcel.writeString(id_token)
        parcel.writeString(idp)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR on Parcelable classes, and naming the
     * companion CREATOR produces that field.
     */
    companion object CREATOR : Parcelable.Creator<TokenBy4P> {
        override fun createFromParcel(parcel: Parcel): TokenBy4P {
            return TokenBy4P(parcel)
        }

        override fun newArray(size: Int): Array<TokenBy4P?> {
            return arrayOfNulls(size)
        }
    }
}
