/*
 * Holds a logo record under Gson field names, copies it into a JSONObject under the same keys, and
 * parcels it as three strings in a fixed order.
 */
package com.callarix.android.models.database.entities.acommon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.util.JsonArrays.JsonConvertible
import org.json.JSONObject

data class Logo(
        @Expose
        @SerializedName("id")
        var id: String? = null,

        @Expose
        @SerializedName("state")
        var state: String? = null,

        @Expose
        @SerializedName("uri")
        val uri: String? = null
) : Parcelable, JsonConvertible {

    /**
     * Null fields are dropped by JSONObject.put, and an exception leaves only the keys written
     * before it.
     */
    override fun toJson(): JSONObject = JSONObject().apply {
        try {
            put("id", id)
            put("state", state)
            put("uri", uri)
        } catch (ex: Exception) {

        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(state)
        out.writeString(uri)
    }

    companion object CREATOR : Parcelable.Creator<Logo> {
        /**
         * Reads the three strings in the order writeToParcel wrote them, id, state, then uri;
         * changing either order swaps the fields.
         */
        override fun createFromParcel(out: Parcel): Logo {
            val info = Logo(
                    out.readString(),
                    out.readString(),
                    out.readString()
            )

            return info
        }

        override fun newArray(size: Int): Array<Logo?> = arrayOfNulls(size)
    }
}
