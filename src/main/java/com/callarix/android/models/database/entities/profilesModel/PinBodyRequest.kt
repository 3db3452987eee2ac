/*
 * Wraps one string that Gson writes and reads under the JSON key pin, so an instance serializes as
 * {"pin": value}. Android can also pass it as a single-string Parcel.
 */
package com.callarix.android.models.database.entities.profilesModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PinBodyRequest(
    @Expose
    @SerializedName("pin")
    var value: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PinBodyRequest> {
        override fun createFromParcel(parcel: Parcel): PinBodyRequest {
            return PinBodyRequest(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PinBodyRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PinBodyRequest> = Creator()
    }
}
