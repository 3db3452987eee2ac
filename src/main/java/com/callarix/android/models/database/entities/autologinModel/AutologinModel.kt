/*
 * Holds a token, its type and its lifetime, mapped from snake_case JSON keys by Gson, and moves
 * them between Android components as a Parcelable.
 */
package com.callarix.android.models.database.entities.autologinModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AutologinModel(
    @Expose @SerializedName("access_token") var access_token: String = "",
    @Expose @SerializedName("token_type") var token_type: String = "",
    @Expose @SerializedName("expires_in") var expires_in: Int = 0
) : Parcelable {

    /**
     * Writes two strings then an int; createFromParcel must read them in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(access_token)
        parcel.writeString(token_type)
        parcel.writeInt(expires_in)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AutologinModel> {
        override fun createFromParcel(parcel: Parcel): AutologinModel {
            // The !! throws a NullPointerException if a string reads back null.
            return AutologinModel(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<AutologinModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutologinModel> = Creator()
    }
}
