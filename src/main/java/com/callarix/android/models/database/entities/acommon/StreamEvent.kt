/*
 * Holds a stream event's id, category and integer start and end times, made Parcelable by
 * Parcelize; Gson and toJson both use the same keys.
 */
package com.callarix.android.models.database.entities.acommon

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.util.JsonArrays
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class StreamEvent(
    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName("category")
    var category: String? = null,

    @Expose
    @SerializedName("startTime")
    var startTime: Int? = null,
    @Expose
    @SerializedName("endTime")
    var endTime: Int? = null
) : Parcelable, JsonArrays.JsonConvertible {
    override fun toJson(): JSONObject {
        val json = JSONObject()
        try {
            // A null property is left out of the result, because JSONObject.put with a null value
            // removes that key.
            json.put("id", id)
            json.put("category", category)
            json.put("startTime", startTime)
            json.put("endTime", endTime)
        } catch (e: Exception) {
        }
        return json
    }
}
