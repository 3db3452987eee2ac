/*
 * Holds a record keyed in JSON as "_ud", "Id" and "Logo", copies it into a JSONObject under those
 * same keys, and parcels it as three strings in a fixed order.
 */
package com.callarix.android.models.database.entities.acommon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.util.JsonArrays.JsonConvertible
import org.json.JSONObject

data class NivelMoral(@Expose
                 @SerializedName("_ud")
                 var ud: String? = null,

                 @Expose
                 @SerializedName("Id")
                 var id: String? = null,

                 @Expose
                 @SerializedName("Logo")
                 var logo: String? = null) : Parcelable, JsonConvertible {
    /**
     * Uses the Gson names as keys, so the output carries the same keys Gson reads and writes; a
     * null field is dropped from the object.
     */
    override fun toJson(): JSONObject = JSONObject().apply {
        try {
            put("_ud", ud)
            put("Id", id)
            put("Logo", logo)
        } catch (ex: Exception) {

        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ud)
        out.writeString(id)
        out.writeString(logo)
    }

    companion object CREATOR : Parcelable.Creator<NivelMoral> {
        override fun createFromParcel(out: Parcel): NivelMoral {
            // Reads ud, id, then logo, the order writeToParcel wrote them.
            return NivelMoral(
                out.readString(),
                out.readString(),
                out.readString()
            )
        }

        override fun newArray(size: Int): Array<NivelMoral?> = arrayOfNulls(size)
    }
}
