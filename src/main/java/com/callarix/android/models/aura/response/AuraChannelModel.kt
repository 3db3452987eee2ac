/*
 * Holds one channel code, taken from the JSON key "CodCadenaTv" by Gson, and carries it across
 * Android Parcel boundaries. writeToParcel and the CREATOR each handle only that one string, so
 * the value comes back exactly as written, null included.
 */
package com.callarix.android.models.aura.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AuraChannelModel (
    @field:SerializedName("CodCadenaTv")@Expose
    var codCadenaTv: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(codCadenaTv)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuraChannelModel> {
        override fun createFromParcel(parcel: Parcel): AuraChannelModel {
            return AuraChannelModel(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AuraChannelModel?> {
            return arrayOfNulls(size)
        }
    }

}
