/*
 * Holds an id, state and uri as optional strings that Gson maps from JSON. These strings can be
 * flattened to a Parcel, and toJson turns them into an org.json object with the same keys.
 */
package com.callarix.android.models.database.entities.acommon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import app.util.JsonArrays.JsonConvertible

data class Imagene(
    @SerializedName("id")
    @Expose
    var id: String? = null,
    @SerializedName("state")
    @Expose
    var state: String? = null,
    @SerializedName("uri")
    @Expose
    var uri: String? = null
) :Parcelable, JsonConvertible {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Android's JSONObject.put removes the key when the value is null, so a null field is left out
     * instead of appearing as JSON null. If a put throws, the exception is dropped and the keys
     * added so far are returned.
     */
    override fun toJson(): JSONObject {
        val jason = JSONObject()
        try {
            jason.put("id", id)
            jason.put("state", state)
            jason.put("uri", uri)
        }
        catch (e: Exception) {
        }
        return jason
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(state)
        parcel.writeString(uri)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<Imagene> {
        override fun createFromParcel(parcel: Parcel): Imagene {
            return Imagene(parcel)
        }
        override fun newArray(size: Int): Array<Imagene?> {
            return arrayOfNulls(size)
        }
    }

}
